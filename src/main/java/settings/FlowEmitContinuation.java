/*
 * Continuation frame for SettingsCollector.emit with the same behaviour as
 * CollectorEmitContinuation: resuming saves the value in result, sets label's sign bit and
 * re-enters emit with a null value and this frame.
 */
package settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final SettingsCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(final SettingsCollector collector, Continuation continuation) {
       super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
