/*
 * Identity of the modifier chain: folding returns the initial value, all holds vacuously, and then
 * returns the other modifier, so no empty link is kept.
 */
package alignment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier instance = new EmptyModifier();

    @Override
    public final Object foldIn(
            final Object obj,
                               final Function2 operation) {
        return obj;
    }

    @Override
    public final boolean all(final Function1 predicate) {
        return true;
    }

    @Override
    public final Modifier then(Modifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
