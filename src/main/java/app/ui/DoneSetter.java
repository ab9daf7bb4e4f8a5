/*
 * Callback that stores true under the "done" preference key and then sets the shared MutableState
 * to true.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoneSetter implements Function0<Unit> {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState<Boolean> state;

    public DoneSetter(SharedPreferences preferences, MutableState<Boolean> state, int kind) {
        super();
        this.kind = kind;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // All three branches do the same work, including the fallthrough for kinds other than 0
        // and 1. apply updates the preference in memory at once and writes it to disk in the
        // background, so the state change below does not wait for the disk write.
        switch(this.kind) {
            case 0: {
                this.preferences.edit().putBoolean("done", true).apply();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.preferences.edit().putBoolean("done", true).apply();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }

        this.preferences.edit().putBoolean("done", true).apply();
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
