package render;

import T.i0_2;

public final class StateSetter extends x1.g_2 {
    public final A.a_2 holder;
    public final i0_2 state;

    public StateSetter(i0_2 state, A.a_2 holder) {
        this.state = state;
        this.holder = holder;
    }

    /**
     * Reuses the shared falseState instance rather than allocating a new one.
     */
    @Override
    public final void a() {
        this.holder.e = TextRenderer.falseState;
    }

    /**
     * The external state is updated before the holder gets its new true state.
     */
    @Override
    public final void b() {
        this.state.setValue(Boolean.TRUE);
        this.holder.e = new BooleanState(true);
    }
}
