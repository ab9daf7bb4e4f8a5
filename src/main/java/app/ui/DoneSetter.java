package app.ui;

import T.Z_2;

import android.content.SharedPreferences;

public final class DoneSetter implements C3.a_2 {
    public final int kind;
    public final SharedPreferences preferences;
    public final Z_2 state;

    public DoneSetter(SharedPreferences preferences, Z_2 state, int kind) {
        super();
        this.kind = kind;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every kind does the same thing: it stores "done" as true, then sets the state to true.
        switch(this.kind) {
            case 0: {
                // apply() writes to disk asynchronously, so the state changes before the
                // preference is on disk.
                this.preferences.edit().putBoolean("done", true).apply();
                this.state.setValue(Boolean.TRUE);
                return p3.p_2.a;
            }
            case 1: {
                this.preferences.edit().putBoolean("done", true).apply();
                this.state.setValue(Boolean.TRUE);
                return p3.p_2.a;
            }
        }

        this.preferences.edit().putBoolean("done", true).apply();
        this.state.setValue(Boolean.TRUE);
        return p3.p_2.a;
    }
}
