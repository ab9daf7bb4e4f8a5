// Stand-in for kotlin.collections.AbstractList under the name collections/ListWindow uses: a()
// is its size.
package q3;

import java.util.AbstractList;

public abstract class d_2 extends AbstractList<Object> {
    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
