// Stand-in for Compose text's emoji font-load state holder under the name render/* and
// activityresult/* use: e is the current load state, k() makes it, following EmojiCompat.
package A;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.emoji2.text.EmojiCompat;

import render.BooleanState;
import render.StateSetter;

public class a_2 {
    public final int flags;
    public final boolean replaceAll;
    public Object e;

    public a_2(int flags, boolean replaceAll) {
        this.flags = flags;
        this.replaceAll = replaceAll;
    }

    /** Loaded fonts give a fixed true; otherwise a state that turns true once EmojiCompat loads. */
    public Object k() {
        EmojiCompat compat = EmojiCompat.get();
        if (compat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return new BooleanState(true);
        }
        MutableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        compat.registerInitCallback(new StateSetter(state, this));
        return state;
    }
}
