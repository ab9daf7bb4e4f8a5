/*
 * Forwards key events arriving through the KeyDispatchComponent interface to its owner's
 * dispatchKeyEvent and returns that method's result.
 */
package app.appcompat.delegate;

import android.view.KeyEvent;

import viewcompat.KeyDispatchComponent;

public final class ToolbarKeyForwarder implements KeyDispatchComponent {
    public final KeyEventOwner owner;
    public ToolbarKeyForwarder(KeyEventOwner owner) { this.owner = owner; }
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return owner.dispatchKeyEvent(event);
    }
}
