/*
 * Compose restart lambda holding one argument whose type depends on kind; it redraws a debug info
 * panel, a calibration state view or a locale selector. Each branch passes the stored changed
 * value, with its lowest bit set, through updateChangedFlags. The second invoke argument is only
 * unboxed.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attention.AttentionEvent;
import app.calibration.CalibrationScreens;
import app.calibration.CalibrationState;
import app.fenvedor.DebugScreens;
import app.settings.SettingsScreens;

public final class ComposableWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object argument;
    public final int changed;

    public ComposableWrapper(Object argument, int changed, int kind) {
        super();
        this.kind = kind;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updated;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer)changedArg).intValue();
        // Kind 0 expects an AttentionEvent and kind 1 a CalibrationState. Every other kind falls
        // through to the String branch below. A mismatched argument throws ClassCastException when
        // invoked.
        switch(this.kind) {
            case 0: {
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DebugScreens.DebugInfoPanel(((AttentionEvent)this.argument), composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CalibrationScreens.CalibrationStateView(((CalibrationState)this.argument), composer, updated);
                return Unit.INSTANCE;
            }
        }

        updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsScreens.LocaleSelector(((String)this.argument), composer, updated);
        return Unit.INSTANCE;
    }
}
