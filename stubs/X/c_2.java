// Stand-in for the Compose list that collections/ListWindow views: a() is its size.
package X;

import java.util.List;

public class c_2 {
    private final List<Object> items;

    public c_2(List<Object> items) {
        this.items = items;
    }

    public int a() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
