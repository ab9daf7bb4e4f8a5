/*
 * Suspend lambda that adds 1 to the stored session count in the MutablePreferences it receives,
 * starting from 0 when none is stored; invoke runs a bound copy from create in one step.
 */
package settings;

import app.fenvedor.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IncrementSessionCountAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * i is the SuspendLambda arity; create always uses 2.
     */
    public IncrementSessionCountAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation<?> continuation) {
        IncrementSessionCountAction action = new IncrementSessionCountAction(2, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = StatsKeys.sessionCountKey;
        // Example: a stored 3 becomes 4 and a missing value becomes 1; the unboxing cast assumes
        // an Integer is stored under this key.
        mutablePreferences.set(key, Integer.valueOf((mutablePreferences.get(key) != null ? ((Integer) mutablePreferences.get(key)).intValue() : 0) + 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Runs on a new instance from create, leaving this one unchanged for later calls.
        IncrementSessionCountAction action = (IncrementSessionCountAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
