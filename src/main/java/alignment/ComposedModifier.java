package alignment;

import kotlin.jvm.functions.Function3;

/** A modifier made during composition by factory (Modifier, Composer, changed flags). */
public final class ComposedModifier implements ModifierElement {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }
}
