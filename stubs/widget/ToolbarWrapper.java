// Stand-in for AppCompat's ToolbarWidgetWrapper (its fields are private), used by
// app/appcompat/delegate: the toolbar, its window callback, its title and display options
// (8 shows the title).
package widget;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public Object windowCallback;
    public boolean titleSet;
    public CharSequence title;
    public int displayOptions;

    public ToolbarWrapper(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.titleSet = title != null;
        this.displayOptions = 8;
    }
}
