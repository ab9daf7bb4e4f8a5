package app.appcompat.delegate;

import android.view.KeyEvent;

/** What ToolbarKeyForwarder hands key events to. */
public interface KeyEventOwner {
    boolean dispatchKeyEvent(KeyEvent event);
}
