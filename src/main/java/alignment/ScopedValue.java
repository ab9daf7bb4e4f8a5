/*
 * Immutable pair of a result object and an a0_2, both fixed at construction.
 */
package alignment;

import N3.a0_2;

public final class ScopedValue {
    public final Object result;
    public final a0_2 resumeWithScope;

    public ScopedValue(a0_2 resumeWithScope, final Object obj) {
        this.resumeWithScope = resumeWithScope;
        this.result = obj;
    }
}
