/*
 * EmojiCompat init callback that records the outcome in holder.e. On failure it stores the shared
 * false state. On success it first sets the given MutableState to true, then stores a new true
 * state.
 */
package render;

import androidx.compose.runtime.MutableState;
import androidx.emoji2.text.EmojiCompat;

public final class StateSetter extends EmojiCompat.InitCallback {
    public final A.a_2 holder;
    public final MutableState<Boolean> state;

    public StateSetter(MutableState<Boolean> state, A.a_2 holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        this.holder.e = TextRenderer.falseState;
    }

    @Override
    public final void onInitialized() {
        this.state.setValue(Boolean.TRUE);
        this.holder.e = new BooleanState(true);
    }
}
