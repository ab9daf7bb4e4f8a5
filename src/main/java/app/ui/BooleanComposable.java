package app.ui;

import app.fenvedor.DebugScreens;

public final class BooleanComposable implements C3.e_2 {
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
        // The lowest bit of changed is always set before passing through T.b_2.w.
        DebugScreens.drawIris(this.firstFlag, this.secondFlag, composer, T.b_2.w(this.changed | 1));
        return p3.p_2.a;
    }
}
