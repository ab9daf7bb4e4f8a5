/*
 * Compose restart lambda that redraws one screen with the callbacks and model captured at
 * construction. invoke casts the stored model to the type its kind needs and forwards both
 * callbacks. The flags come from the stored changed value, so the second invoke argument only has
 * to be a non-null Integer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.calibration.CalibrationScreens;
import app.calibration.CalibrationViewModel;
import app.calibration.SignalQuality;
import app.fenvedor.DebugScreens;

import androidx.lifecycle.ViewModel;

/**
 * One class for three screens, chosen by kind: 0 is the home screen, 1 the calibration screen,
 * and any other value the signal-quality view.
 */
public final class ComposableAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0<Unit> firstCallback;
    public final Function0<Unit> secondCallback;
    public final Object model;
    public final int changed;

    /**
     * Kind and model must agree: kind 0 needs a MainViewModel and kind 1 a CalibrationViewModel,
     * or invoke throws ClassCastException. Passing 2 here with a ViewModel fails the same way,
     * since kind 2 casts to SignalQuality.
     */
    public ComposableAction(Function0<Unit> firstCallback, Function0<Unit> secondCallback, ViewModel model, int changed, int kind) {
        super();
        this.kind = kind;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.model = model;
        this.changed = changed;
    }

    /**
     * Fixes kind at 2, so this constructor always leads to SignalQualityView. Its parameter order
     * differs from the other constructor's.
     */
    public ComposableAction(SignalQuality quality, Function0<Unit> firstCallback, Function0<Unit> secondCallback, int changed) {
        super();
        this.kind = 2;
        this.model = quality;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer flags = (Integer) changedArg;
        switch(this.kind) {
            case 0: {
                // getClass is called only so that a null changedArg throws NullPointerException
                // before the screen is drawn.
                flags.getClass();
                // The lowest bit of changed is always set before it goes through updateChangedFlags and is
                // passed as the screen's last argument.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DebugScreens.HomeScreen(this.firstCallback, this.secondCallback, ((MainViewModel)this.model), composer, updated, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                flags.getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CalibrationScreens.CalibrationScreen(this.firstCallback, this.secondCallback, ((CalibrationViewModel)this.model), composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                flags.intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // SignalQualityView takes the model first and the callbacks after it, unlike the
                // two other screens.
                CalibrationScreens.SignalQualityView(((SignalQuality)this.model), this.firstCallback, this.secondCallback, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
