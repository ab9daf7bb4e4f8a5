/*
 * Callback that writes a fixed Boolean into the given MutableState. Kinds 0 and 1 set it to true;
 * kinds 2, 3 and any other kind set it to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetter implements Function0<Unit> {
    public final int kind;
    public final MutableState<Boolean> state;

    public ValueSetter(MutableState<Boolean> state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // The value is chosen only through kind, so any kind number not listed here falls through
        // to the false write at the end.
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

        this.state.setValue(Boolean.FALSE);
        return unit;
    }
}
