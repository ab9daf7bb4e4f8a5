// Stand-in for AppCompat's ActionMenuPresenter (package-private there), used by
// app/appcompat/delegate: what shows and hides an overflow menu.
package widget;

public interface OverflowMenuPresenter {
    boolean showOverflowMenu();

    boolean hideOverflowMenu();
}
