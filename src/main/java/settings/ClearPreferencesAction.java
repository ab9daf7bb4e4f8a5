/*
 * Suspend lambda that empties the MutablePreferences it receives; invoke runs a bound copy from
 * create in one step.
 */
package settings;

import app.fenvedor.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * i is the arity handed to SuspendLambda; create always passes 2, matching invoke's two
     * arguments.
     */
    public ClearPreferencesAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation<?> continuation) {
        ClearPreferencesAction action = new ClearPreferencesAction(2, continuation);
        action.preferences = obj;
        return action;
    }

    /**
     * Clearing removes the stats counters as well as the detection settings, so the increment and
     * add actions next start from 0.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).clear();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        ClearPreferencesAction action = (ClearPreferencesAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
