package app.appcompat.delegate;

import android.view.Menu;
import android.view.View;

/** The window's panel callbacks that a toolbar action bar reports to (feature 108 is the action bar). */
public interface ToolbarWindowCallback {
    void onPanelClosed(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View view, Menu menu);

    boolean onMenuOpened(int featureId, Menu menu);
}
