/*
 * Handles menu events for ToolbarActionBar. Item selections are never consumed here, and always
 * return false. On a menu mode change it reports a panel close to the window callback while the
 * overflow is showing. Otherwise it asks onPreparePanel and reports the menu as opened only if
 * that returns true.
 */
package app.appcompat.delegate;

import android.view.MenuItem;

import menu.MenuCallback;
import menu.MenuModel;
import widget.MenuItemClickListener;

public final class ToolbarMenuCallback implements MenuItemClickListener, MenuCallback {
    public final ToolbarActionBar owner;
    public ToolbarMenuCallback(ToolbarActionBar owner) { this.owner = owner; }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        ToolbarActionBar ab = owner;
        if (ab.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            ab.windowCallback.onPanelClosed(108, menu);
        } else if (ab.windowCallback.onPreparePanel(0, null, menu)) {
            ab.windowCallback.onMenuOpened(108, menu);
        }
    }
}
