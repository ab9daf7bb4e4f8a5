package render;

import T.W0_2;

/**
 * Immutable; getValue boxes the fixed flag on every call.
 */
public final class BooleanState implements W0_2 {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
