/*
 * Read-only window over a contiguous range of a c_2 source; it reads through to the source on each
 * get. The constructor's second argument is an end index, not a count. For example,
 * ListWindow(src, 2, 5) has length 3 and get(0) returns src.get(2). Calling subList(1, 3) on it
 * gives ListWindow(src, 3, 5), which covers src indexes 3 and 4.
 */
package collections;

import C2.l6;

import X.c_2;

import java.util.List;

import q3.d_2;

public final class ListWindow extends d_2 {
    public final c_2 source;
    public final int offset;
    public final int length;

    public ListWindow(c_2 source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        l6.c(offset, length, source.a());
        this.length = length - offset;
    }

    @Override
    public final int a() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        l6.a(index, this.length);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        l6.c(fromIndex, toIndex, this.length);
        return new ListWindow(this.source, fromIndex + this.offset, this.offset + toIndex);
    }
}
