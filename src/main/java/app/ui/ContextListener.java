package app.ui;

import com.jalrotia.fenvedor.app.ui.MainActivity;

public final class ContextListener implements d.b_2 {
    public final int kind;
    public final InjectableActivity activity;

    public ContextListener(InjectableActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(b.o_2 context) {
        // Kind 0 casts to MainActivity, so it throws ClassCastException for any other subclass.
        // Other kinds call delegate.c(), read the "androidx:appcompat" entry and then call
        // delegate.f(), in that order.
        switch(this.kind) {
            case 0: {
                ((MainActivity) this.activity).inject();
                return;
            }
            default: {
                InjectableActivity activity = this.activity;
                h.n_2 delegate = activity.getDelegate();
                delegate.c();
                activity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.f();
                return;
            }
        }
    }
}
