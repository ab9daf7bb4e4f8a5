/*
 * Relays a toolbar menu's sub-menu opening and its closing to the owner's window callback under
 * feature id 108. While the menu closes, the toolbar's popups are dismissed first.
 */
package app.appcompat.delegate;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** The toolbar menu's presenter callback: opening and closing report to the window. */
public final class ToolbarCallbackLocal implements MenuPresenter.Callback {
    public final ToolbarActionBar owner;
    /**
     * True only while onCloseMenu runs. A nested close during that time returns at once, so the
     * window hears one onPanelClosed per close.
     */
    private boolean closing;

    public ToolbarCallbackLocal(ToolbarActionBar owner) {
        this.owner = owner;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return owner.windowCallback.onMenuOpened(108, subMenu);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        owner.toolbarWrapper.toolbar.dismissPopupMenus();
        owner.windowCallback.onPanelClosed(108, menu);
        closing = false;
    }
}
