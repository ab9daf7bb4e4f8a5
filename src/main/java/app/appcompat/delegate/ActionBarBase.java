/*
 * Declares, as abstract methods only, what a window delegate calls on its action bar. This covers
 * showing, closing and invalidating menus, key and shortcut handling, configuration changes and
 * teardown, the title, and the home-as-up display. The class holds no state, and every behaviour
 * comes from the subclass that the window holds.
 */
package app.appcompat.delegate;

import android.content.Context;
import android.view.KeyEvent;

/** What the window asks of an action bar. */
public abstract class ActionBarBase {
    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void onConfigurationChanged();

    public abstract void onDestroy();

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public abstract boolean openOptionsMenu();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract boolean closeOptionsMenu();

    public abstract boolean collapseActionView();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean invalidateOptionsMenu();

    public abstract void setWindowTitle(CharSequence title);
}
