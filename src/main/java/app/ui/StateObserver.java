/*
 * Lifecycle observer with two behaviours chosen by kind; its four Object fields are cast
 * differently for each kind. Kind 0 refreshes two MutableState values from preferences and
 * permission checks on every resume. Any other kind ties a keyed entry in an e.i object to the
 * lifecycle: on start it adds the entry and delivers any values already waiting for that key, on
 * stop it removes the entry, and on destroy it calls e(key).
 */
package app.ui;

import app.fenvedor.PermissionChecksKt;
import activityresult.ActivityResultContract;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object store;
    public final Object keyOrContext;
    public final Object receiver;
    public final Object auxiliary;

    public StateObserver(Object store, Object keyOrContext, Object receiver, Object auxiliary, int kind) {
        super();
        this.kind = kind;
        this.store = store;
        this.keyOrContext = keyOrContext;
        this.receiver = receiver;
        this.auxiliary = auxiliary;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch(this.kind) {
            case 0: {
                if(event == Lifecycle.Event.ON_RESUME) {
                    // A missing "enabled" key reads as false.
                    Boolean enabled = ((SharedPreferences)this.store).getBoolean("enabled", false);
                    ((MutableState)this.receiver).setValue(enabled);
                    Context context = (Context)this.keyOrContext;
                    // True only when a tracked app is installed and usage access is not granted.
                    Boolean showPrompt = PermissionChecksKt.isAnyPackageInstalled(context) && !PermissionChecksKt.hasUsageStatsPermission(context);
                    ((MutableState)this.auxiliary).setValue(showPrompt);
                }

                break;
            }
            default: {
                Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
                String key = (String)this.keyOrContext;
                e.i registry = (e.i)this.store;
                // Events other than start, stop and destroy leave the registry untouched.
                if(startEvent == event) {
                    Map callbacks = registry.e_3;
                    e.b_2 callback = (e.b_2)this.receiver;
                    ActivityResultContract contract = (ActivityResultContract)this.auxiliary;
                    // The entry is put before any pending values are delivered, so it is already
                    // in place when callback.a runs.
                    callbacks.put(key, new e.d_2(contract, callback));
                    LinkedHashMap pendingResults = registry.f;
                    // A pending value is removed before it is passed on, so each value reaches
                    // callback.a at most once.
                    if(pendingResults.containsKey(key)) {
                        Object pending = pendingResults.get(key);
                        pendingResults.remove(key);
                        callback.a(pending);
                    }

                    Bundle savedResults = registry.g;
                    // A second source of values: a saved entry in registry.g for this key. It is
                    // also removed first, then parsed with the contract from its e and d fields
                    // before delivery.
                    e.a_2 result = (e.a_2)C2.l7.a(key, savedResults);
                    if(result != null) {
                        savedResults.remove(key);
                        int resultCode = result.d;
                        callback.a(contract.parseResult(result.e, resultCode));
                    }
                }
                else if(Lifecycle.Event.ON_STOP == event) {
                    // Stop removes only the e_3 entry; registry.f and registry.g are not touched
                    // here.
                    registry.e_3.remove(key);
                }
                else if(Lifecycle.Event.ON_DESTROY == event) {
                    registry.e(key);
                }

                break;
            }
        }
    }
}
