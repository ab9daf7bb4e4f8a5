/*
 * Single modifier element: all answers with the predicate applied to this element alone, and
 * foldIn applies the operation once to the initial value and this.
 */
package alignment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ModifierElement extends Modifier {
    @Override
    default boolean all(final Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    default Object foldIn(final Object obj,
            final Function2 operation) {
        return operation.invoke(obj, this);
    }
}
