package alignment;

import kotlin.jvm.functions.Function1;

public final class ComposedModifierChecks {
    /** True for an element that needs no composition, so a chain of them is already materialized. */
    public static final Function1<Object, Boolean> isComposed = element -> !(element instanceof ComposedModifier);
}
