// Stand-in for the Compose fold lambda that materializes a modifier chain, under the name
// alignment/AlignmentUtils uses: each composed element is made by its factory, then chained.
package B;

import alignment.AlignmentUtils;
import alignment.ComposedModifier;
import alignment.EmptyModifier;
import alignment.Modifier;
import kotlin.jvm.functions.Function2;

public final class p0_2 implements Function2<Object, Object, Object> {
    public final T.o_2 composer;
    public final int kind;

    public p0_2(T.o_2 composer, int kind) {
        this.composer = composer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        Modifier next = (Modifier) element;
        if (element instanceof ComposedModifier) {
            Modifier made = (Modifier) ((ComposedModifier) element).factory.invoke(EmptyModifier.instance, composer, 0);
            next = AlignmentUtils.materialize(composer, made);
        }
        return ((Modifier) acc).then(next);
    }
}
