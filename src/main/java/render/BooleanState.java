/*
 * Immutable State whose getValue always returns the boolean given at construction, boxed.
 */
package render;

import androidx.compose.runtime.State;

public final class BooleanState implements State<Object> {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
