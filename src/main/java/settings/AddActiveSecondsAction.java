/*
 * Suspend lambda that adds seconds to the stored total of active seconds in the MutablePreferences
 * it receives, starting from 0 when none is stored. invoke binds the preferences to a fresh copy
 * made by create and runs invokeSuspend at once, which finishes without suspending.
 */
package settings;

import app.fenvedor.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddActiveSecondsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on the instance built by the constructor; only copies from create get it set.
     */
    public Object preferences;
    public final long seconds;

    public AddActiveSecondsAction(final long j, Continuation continuation) {
        super(2, continuation);
        this.seconds = j;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation<?> continuation) {
        AddActiveSecondsAction action = new AddActiveSecondsAction(this.seconds, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Example: a stored 120 with seconds 30 gives 150; with no value stored it gives 30.
        mutablePreferences.set(StatsKeys.totalActiveSecondsKey,
                Long.valueOf((mutablePreferences.get(StatsKeys.totalActiveSecondsKey) != null ? ((Long) mutablePreferences.get(StatsKeys.totalActiveSecondsKey)).longValue() : 0L) + this.seconds));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        AddActiveSecondsAction action = (AddActiveSecondsAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
