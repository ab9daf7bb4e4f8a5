/*
 * fillInStackTrace never captures frames; it installs a preset array picked by the reason code.
 */
package alignment;

import java.util.concurrent.CancellationException;

import x.E0_2;
import x0.q;

public final class AlignmentCancellationException extends CancellationException {
    public final int reason;

    public AlignmentCancellationException(final String str, int i) {
        super(str);
        this.reason = i;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Cases 0 to 2 set empty arrays, while 3 and any other code use arrays held by other
        // classes. Throwable's constructor calls this before reason is assigned, so that first
        // call takes case 0.
        switch (reason) {
            case 0:
                setStackTrace(AlignmentUtils.emptyStackTrace);
                return this;
            case 1:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 2:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 3:
                setStackTrace(E0_2.a);
                return this;
            default:
                setStackTrace(q.b);
                return this;
        }
    }
}
