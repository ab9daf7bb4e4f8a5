/*
 * Implements an action mode whose title, subtitle, title-optional hint and custom view live in the
 * host's context bar. A private menu model sends item clicks and mode changes back to this object
 * as its MenuCallback. finish and invalidate act only while the host's current actionMode is this
 * instance. finish either runs onDestroyActionMode at once or, when the host defers destruction,
 * parks this mode and its callback on the host for the show/hide animation listener. It then
 * clears callback, so later menu selections return false and mode changes are ignored.
 */
package app.appcompat.delegate;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;
import actionmode.MenuInflaterImpl;
import callback.ActionModeCallbackWrapper;
import menu.MenuCallback;
import menu.MenuModel;
import widget.OverflowMenuPresenter;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {
    public final ActionBarHost owner;
    public final Context context;
    public ActionModeCallbackWrapper callback;
    public final MenuModel menu;
    /**
     * Held weakly so this mode does not keep the view alive; getCustomView returns null before
     * setCustomView is called or once the view is collected.
     */
    public WeakReference customViewRef;

    public ActionModeImpl(ActionBarHost host, Context context, ActionModeCallbackWrapper callback) {
        this.owner = host;
        this.context = context;
        this.callback = callback;
        MenuModel menu = new MenuModel(context);
        menu.defaultShowAsAction = 1;
        this.menu = menu;
        // Registering this object as the menu's callback is what routes the menu's events into
        // onMenuItemSelected and onMenuModeChange below.
        menu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarHost ahd = this.owner;
        // Ignores calls on a mode that has already been replaced or finished, so a second finish
        // does nothing.
        if (ahd.actionMode != this) {
            return;
        }
        // When destruction is deferred, ShowHideAnimListener phase 0 invokes the parked callback
        // and clears both host fields once the hide animation ends.
        if (ahd.deferModeDestroy) {
            ahd.deferredDestroyActionMode = this;
            ahd.deferredModeDestroyCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Cleared after use so a finished mode no longer forwards item clicks or reacts to menu
        // mode changes.
        this.callback = null;
        ahd.animateToMode(false);
        ActionBarContextView actionbarcontextview = ahd.contextView;
        // closeMode kills the mode at once when the bar has no close button.
        actionbarcontextview.closeMode();
        ahd.overlayLayout.setHideOnContentScrollEnabled(ahd.hideOnContentScroll);
        // Cleared last, after the bar and overlay are updated, so the guard at the top of finish
        // and invalidate rejects this mode from now on.
        ahd.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference wr = this.customViewRef;
        return wr != null ? (View) wr.get() : null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new MenuInflaterImpl(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.owner.actionMode != this) {
            return;
        }
        MenuModel menu = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu, and the finally
        // block resumes it even if onPrepareActionMode throws, so the menu is not left muted.
        menu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menu);
        } finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View customView) {
        this.owner.contextView.setCustomView(customView);
        this.customViewRef = new WeakReference(customView);
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string is resolved through the host's context rather than this mode's own context.
        String str = this.owner.context.getResources().getString(resId);
        setSubtitle(str);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.owner.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        String str = this.owner.context.getResources().getString(resId);
        setTitle(str);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel sourceMenu, MenuItem menuItem) {
        ActionModeCallbackWrapper modeCallback = this.callback;
        if (modeCallback != null) {
            // Clicks go to the callback the wrapper holds, bypassing the wrapper itself.
            return ((ActionModeCallback) modeCallback.wrapped).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.owner.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.owner.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void onMenuModeChange(MenuModel sourceMenu) {
        if (this.callback == null) {
            return;
        }
        // Re-runs onPrepareActionMode, but only while this is still the host's active mode, before
        // the overflow menu is shown.
        invalidate();
        ActionBarContextView menuView = this.owner.contextView;
        if (menuView != null) {
            menuView.showOverflowMenu();
        }
    }
}
