/*
 * Runs the cleanup step after an action bar show/hide animation ends, choosing the work by the
 * phase given at construction. Phase 0 resets content and container translation when content
 * animations are on, hides the container and ends its transitioning state. It also clears the
 * host's current animation, runs any action-mode destroy callback that ActionModeImpl.finish
 * deferred, and requests insets again on the overlay layout. Any other phase only clears the
 * current animation and requests a layout of the container.
 */
package app.appcompat.delegate;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

import anim.AnimationEndListener;
import callback.ActionModeCallbackWrapper;
import viewcompat.InsetsSupport;
import viewcompat.ViewSupport;

/** Animator-end handler for show/hide transitions. */
public final class ShowHideAnimListener extends AnimationEndListener {
    public final int phase;
    public final ActionBarHost host;

    public ShowHideAnimListener(ActionBarHost host, int phase) {
        this.phase = phase;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarHost ah = host;
        switch (phase) {
            case 0:
                if (ah.contentAnimations && ah.contentView != null) {
                    ah.contentView.setTranslationY(0.0f);
                    ah.containerView.setTranslationY(0.0f);
                }
                ah.containerView.setVisibility(8);
                ah.containerView.setTransitioning(false);
                ah.currentShowAnim = null;
                ActionModeCallbackWrapper listener = ah.deferredModeDestroyCallback;
                // Both deferred fields are cleared after the call, so a deferred destroy callback
                // runs once.
                if (listener != null) {
                    listener.onDestroyActionMode(ah.deferredDestroyActionMode);
                    ah.deferredDestroyActionMode = null;
                    ah.deferredModeDestroyCallback = null;
                }
                ActionBarOverlayLayout overlay = ah.overlayLayout;
                if (overlay != null) {
                    WeakHashMap map = ViewSupport.weakViewMap;
                    InsetsSupport.requestApplyInsets(overlay);
                }
                break;
            default:
                ah.currentShowAnim = null;
                ah.containerView.requestLayout();
                break;
        }
    }
}
