package app.appcompat.delegate;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import callback.ActionModeCallbackWrapper;

/**
 * The window's action bar that hosts an action mode: its views, the running mode, and a mode
 * whose destruction waits for the hide animation.
 */
public class ActionBarHost {
    public final Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer containerView;
    public ActionBarContextView contextView;
    public View contentView;
    public ActionModeImpl actionMode;
    public ActionModeImpl deferredDestroyActionMode;
    public ActionModeCallbackWrapper deferredModeDestroyCallback;
    public boolean deferModeDestroy;
    public boolean hideOnContentScroll;
    public boolean contentAnimations = true;
    public Object currentShowAnim;

    public ActionBarHost(Context context) {
        this.context = context;
    }

    /** Shows the action mode's bar in place of the action bar, or the other way round. */
    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        containerView.setVisibility(toActionMode ? View.GONE : View.VISIBLE);
    }
}
