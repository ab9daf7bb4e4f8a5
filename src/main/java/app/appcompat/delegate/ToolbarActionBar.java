/*
 * Adapts a Toolbar to the action bar base type. Title, display options, overflow menu and key
 * shortcuts are forwarded to the toolbar through a ToolbarWrapper, and menu panel events go to a
 * ToolbarWindowCallback. ensureMenu installs the toolbar's menu callbacks on first use, guarded by
 * menuCreated. invalidateOptionsMenu and onDestroy share updateTitleRunnable: the former reposts
 * it on the toolbar's next animation frame, and the latter removes any pending post. Several base
 * operations, such as configuration changes and show/hide animation toggles, do nothing here.
 */
package app.appcompat.delegate;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

import menu.MenuItemModel;
import tasks.IndexedRunnable;
import viewcompat.ViewSupport;
import widget.ExpandedItemPresenter;
import widget.OverflowMenuPresenter;
import widget.ToolbarWrapper;

public final class ToolbarActionBar extends ActionBarBase {
    public final ToolbarWrapper toolbarWrapper;
    public final ToolbarWindowCallback windowCallback;
    public final ToolbarMenuCallback menuCallback;
    public final ArrayList menuVisibilityListeners = new ArrayList();
    public boolean toolbarMenuPrepared;
    public boolean menuCreated;
    public boolean menuVisible;
    public final IndexedRunnable updateTitleRunnable = new IndexedRunnable(this, 6);

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ToolbarWindowCallback callback) {
        ToolbarMenuCallback menuCb = new ToolbarMenuCallback(this);
        // Calling getClass() on the toolbar and the callback throws NullPointerException for a
        // null argument before any state is built.
        toolbar.getClass();
        this.toolbarWrapper = new ToolbarWrapper(toolbar, false);
        callback.getClass();
        this.windowCallback = callback;
        this.toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(menuCb);

        // The window title is stored only while the wrapper has no explicit title, and is put on
        // the toolbar only when bit 8 of the display options is set; setWindowTitle repeats the
        // same logic.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = title;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                Toolbar tb = toolbarWrapper.toolbar;
                tb.setTitle(title);
                if (toolbarWrapper.titleSet) {
                    ViewSupport.setAccessibilityPaneTitle(tb.getRootView(), title);
                }
            }
        }

        menuCallback = new ToolbarMenuCallback(this);
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // A call with the visibility already recorded does nothing.
        if (visible == menuVisible) return;
        menuVisible = visible;
        ArrayList listeners = menuVisibilityListeners;
        if (listeners.size() > 0) {
            listeners.get(0).getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final void onConfigurationChanged() {
        // no-op
    }

    @Override
    public final void onDestroy() {
        toolbarWrapper.toolbar.removeCallbacks(updateTitleRunnable);
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Opens the overflow on key release only, yet returns true for both down and up events, so
        // both are consumed.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean visible) {
        // no-op
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean showHome) {
        // no-op
    }

    @Override
    public final boolean closeOptionsMenu() {
        return toolbarWrapper.toolbar.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        ExpandedItemPresenter layout = new ExpandedItemPresenter(toolbarWrapper.toolbar);
        if (layout != null && layout.currentExpandedItem != null) {
            ExpandedItemPresenter lay = new ExpandedItemPresenter(toolbarWrapper.toolbar);
            MenuItemModel current = (lay == null) ? null : lay.currentExpandedItem;
            if (current != null) {
                current.collapseActionView();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        android.view.Menu menu = ensureMenu();
        if (menu != null) {
            // A null event uses device id -1; qwerty mode is off only when that device's keyboard
            // type is NUMERIC, in which case shortcuts match the items' numeric shortcut keys.
            int deviceId = (event != null) ? event.getDeviceId() : -1;
            menu.setQwertyMode(KeyCharacterMap.load(deviceId).getKeyboardType()
                    != KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        ToolbarWrapper tw = toolbarWrapper;
        // Removing before posting keeps at most one pending run, so several invalidations within
        // one frame collapse into one update.
        tw.toolbar.removeCallbacks(updateTitleRunnable);
        WeakHashMap map = ViewSupport.weakViewMap;
        tw.toolbar.postOnAnimation(updateTitleRunnable);
        return true;
    }

    /**
     * Used by onKeyShortcut so that shortcut lookups run against a menu already wired to this
     * action bar's callbacks.
     */
    public final Menu ensureMenu() {
        // The callbacks are installed once; the toolbar passes them on to its ActionMenuView.
        if (!menuCreated) {
            ToolbarCallbackLocal panelCb = new ToolbarCallbackLocal(this);
            ToolbarMenuCallback menuCb = new ToolbarMenuCallback(this);
            Toolbar tb = toolbarWrapper.toolbar;
            tb.setMenuCallbacks(panelCb, menuCb);
            menuCreated = true;
        }
        return toolbarWrapper.toolbar.getMenu();
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        ToolbarWrapper tw = toolbarWrapper;
        if (!tw.titleSet) {
            tw.title = title;
            if ((tw.displayOptions & 8) != 0) {
                Toolbar tb = tw.toolbar;
                tb.setTitle(title);
                if (tw.titleSet) {
                    ViewSupport.setAccessibilityPaneTitle(tb.getRootView(), title);
                }
            }
        }
    }
}
