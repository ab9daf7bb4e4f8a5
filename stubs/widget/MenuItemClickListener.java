// Stand-in name for Toolbar.OnMenuItemClickListener, used by app/appcompat/delegate; a click
// nobody handles returns false.
package widget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
    @Override
    default boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
