// Stand-in name for AppCompat's MenuBuilder, used by app/appcompat/delegate: callback hears its
// item selections and mode changes; defaultShowAsAction is passed on when set by the caller.
package menu;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public int defaultShowAsAction;
    public MenuCallback callback;

    public MenuModel(Context context) {
        super(context);
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback != null && callback.onMenuItemSelected(MenuModel.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (callback != null) {
                    callback.onMenuModeChange(MenuModel.this);
                }
            }
        });
    }
}
