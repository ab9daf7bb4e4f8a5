/*
 * Absolute horizontal bias presets, a shared empty stack trace, and helpers for modifier chains.
 * withCompose appends a ComposedModifier wrapping a factory. materialize returns the chain
 * unchanged when ComposedModifierChecks.isComposed holds for every element. Otherwise it folds the
 * chain into a new one starting from EmptyModifier.instance, between calls on the composer.
 */
package alignment;

import B.p0_2;
import kotlin.jvm.functions.Function3;
import T.o_2;

public abstract class AlignmentUtils {
    public static final BiasAbsoluteAlignment absoluteLeft = new BiasAbsoluteAlignment(-1.0f);
    public static final BiasAbsoluteAlignment absoluteRight = new BiasAbsoluteAlignment(1.0f);
    public static final HorizontalBias horizontalStart = new HorizontalBias(-1.0f);
    public static final HorizontalBias horizontalEnd = new HorizontalBias(1.0f);
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Requires an exact runtime class match, so a subclass never matches its parent; a null
     * argument throws NullPointerException.
     */
    public static final boolean isSameClass(Object obj, Object obj2) {
        return obj.getClass() == obj2.getClass();
    }

    public static final Modifier withCompose(Modifier modifier, Function3 factory) {
        return modifier.then(new ComposedModifier(factory));
    }

    public static final Modifier materialize(o_2 composer, Modifier modifier) {
        // An empty chain also returns here, since EmptyModifier.all always returns true.
        if (modifier.all(ComposedModifierChecks.isComposed)) {
            return modifier;
        }
        composer.T(1219399079);
        Modifier modifier2 = (Modifier) modifier.foldIn(EmptyModifier.instance,
                new p0_2(composer, 14));
        composer.p(false);
        return modifier2;
    }

    public static final Modifier materializeReplaceable(o_2 composer, Modifier modifier) {
        composer.S(439770924);
        Modifier materialize = materialize(composer, modifier);
        composer.p(false);
        return materialize;
    }
}
