// Stand-in for a library's empty stack-trace constant, under the name alignment/* uses.
package x0;

public final class q {
    public static final StackTraceElement[] b = new StackTraceElement[0];
}
