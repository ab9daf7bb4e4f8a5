/*
 * Creates three b0.e_2 values once, at class load. They wrap the shared text-button content and
 * the info and settings IconComposable instances, and each has its own fixed number.
 */
package app.ui;

public abstract class Composables {
    public final static b0.e_2 firstContent;
    public final static b0.e_2  infoContent;
    public final static b0.e_2  settingsContent;

    static {
        TextButtonContent content = TextButtonContent.instance;
        firstContent = new b0.e_2 (content, false, 1571680301);
        IconComposable icon = IconComposable.infoIcon;
        infoContent = new b0.e_2 (icon, false, 1366249276);
        icon = IconComposable.settingsIcon;
        settingsContent = new b0.e_2 (icon, false, 747254067);
    }
}
