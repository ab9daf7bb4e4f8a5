// Stand-in for a library's empty stack-trace constant, under the name alignment/* uses.
package x;

public final class E0_2 {
    public static final StackTraceElement[] a = new StackTraceElement[0];
}
