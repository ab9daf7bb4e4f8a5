// Stand-in name for AppCompat's MenuBuilder.Callback, used by app/appcompat/delegate; a plain
// MenuBuilder's calls reach it only for a MenuModel.
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback extends MenuBuilder.Callback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return menu instanceof MenuModel && onMenuItemSelected((MenuModel) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        if (menu instanceof MenuModel) {
            onMenuModeChange((MenuModel) menu);
        }
    }
}
