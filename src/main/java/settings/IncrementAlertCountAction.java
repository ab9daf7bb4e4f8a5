/*
 * Suspend lambda that adds 1 to the stored alert count in the MutablePreferences it receives,
 * starting from 0 when none is stored; invoke runs a bound copy from create in one step.
 */
package settings;

import app.fenvedor.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IncrementAlertCountAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * create always passes 2 as the arity, matching invoke's two arguments.
     */
    public IncrementAlertCountAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation<?> continuation) {
        IncrementAlertCountAction action = new IncrementAlertCountAction(2, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Example: a stored 5 becomes 6 and a missing value becomes 1; Integer.MAX_VALUE wraps to
        // Integer.MIN_VALUE.
        mutablePreferences.set(StatsKeys.alertCountKey,
                Integer.valueOf((mutablePreferences.get(StatsKeys.alertCountKey) != null
                        ? ((Integer) mutablePreferences.get(StatsKeys.alertCountKey)).intValue() : 0)
                        + 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // create returns a new instance, so this one keeps its null preferences and can be invoked
        // again.
        IncrementAlertCountAction action = (IncrementAlertCountAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
