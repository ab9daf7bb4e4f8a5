package render;

public final class DefaultStyle {
    public final static A.a_2 defaultStyle;

    static {
        A.a_2 a = new A.a_2(20, false);
        // e is filled only when x1.i.d() returns true; otherwise it stays null.
        a.e = x1.i.d() ? a.k() : null;
        defaultStyle = a;
    }
}
