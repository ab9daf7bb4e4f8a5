// Stand-in for AppCompat's MenuItemImpl as a toolbar's expanded item, used by
// app/appcompat/delegate: collapsing it collapses the toolbar's action view.
package menu;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemModel {
    public final Toolbar toolbar;

    public MenuItemModel(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean collapseActionView() {
        toolbar.collapseActionView();
        return true;
    }
}
