/*
 * Modifier chain contract: fold it with foldIn, test every element with all, and join chains with
 * then.
 */
package alignment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier {

    Object foldIn(final Object obj, final Function2 operation);

    boolean all(final Function1 predicate);

    default Modifier then(final Modifier modifier) {
        // Appending EmptyModifier returns this instead of wrapping it.
        return modifier == EmptyModifier.instance
                ? this : new CombinedModifier(this, modifier);
    }
}
