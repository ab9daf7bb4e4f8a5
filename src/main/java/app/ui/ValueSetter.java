package app.ui;

import T.Z_2;

import java.util.List;

import app.settings.SettingsScreens;

public final class ValueSetter implements C3.a_2 {
    public final int kind;
    public final Z_2 state;

    public ValueSetter(Z_2 state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        p3.p_2 unit = p3.p_2.a;
        // Kinds 0 and 1 set the state to true; every other kind sets it to false.
        switch(this.kind) {
            case 0: {
                this.state.setValue(Boolean.TRUE);
                return unit;
            }
            case 1: {
                this.state.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                this.state.setValue(Boolean.FALSE);
                return unit;
            }
        }

        List loc = SettingsScreens.languageOptions;
        this.state.setValue(Boolean.FALSE);
        return unit;
    }
}
