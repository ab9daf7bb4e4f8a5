// Stand-in for ViewPropertyAnimatorListenerAdapter with a view-less end callback, used by
// app/appcompat/delegate.
package anim;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public abstract class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter {
    public abstract void onAnimationEnd();

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }
}
