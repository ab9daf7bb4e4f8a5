/*
 * Joins two modifiers into one chain. A fold visits the outer modifier's elements before the inner
 * one's, and a check must hold for both modifiers.
 */
package alignment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Two modifiers chained: folds and checks run through outer, then inner. */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object foldIn(Object obj, Function2 operation) {
        // The outer fold's result seeds the inner fold, so the accumulator moves left to right
        // through the chain.
        return inner.foldIn(outer.foldIn(obj, operation), operation);
    }

    @Override
    public boolean all(Function1 predicate) {
        // This short-circuits: inner is never asked once outer fails.
        return outer.all(predicate) && inner.all(predicate);
    }
}
