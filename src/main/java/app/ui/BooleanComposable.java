/*
 * Composable lambda that draws DebugScreens.drawIris with its two stored flags each time Compose
 * invokes it with a composer. The changed value given at construction, not the second invoke
 * argument, drives the flags passed on. That argument is only unboxed, so a null or non-Integer
 * value throws before anything is drawn.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.fenvedor.DebugScreens;

public final class BooleanComposable implements Function2<Object, Object, Object> {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    public BooleanComposable(int changed, boolean firstFlag, boolean secondFlag) {
        super();
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer)changedArg).intValue();
        // The lowest bit of changed is always set before passing through updateChangedFlags.
        DebugScreens.drawIris(this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
