// Stand-in for the Toolbar's private expanded-action-view presenter, used by
// app/appcompat/delegate: currentExpandedItem is the expanded item, if the toolbar has one.
package widget;

import androidx.appcompat.widget.Toolbar;

import menu.MenuItemModel;

public final class ExpandedItemPresenter {
    public final MenuItemModel currentExpandedItem;

    public ExpandedItemPresenter(Toolbar toolbar) {
        this.currentExpandedItem = toolbar.hasExpandedActionView() ? new MenuItemModel(toolbar) : null;
    }
}
