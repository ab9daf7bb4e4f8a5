package app.ui;

import L1.B_2;

public final class NavigationAction implements C3.a_2 {
    public final int kind;
    public final B_2 navigator;

    public NavigationAction(B_2 navigator, int kind) {
        super();
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 open the "settings", "stats" and "about" routes. Kind 3 and any other kind
        // call navigator.l().
        switch(this.kind) {
            case 0: {
                B_2.k(this.navigator, "settings");
                return p3.p_2.a;
            }
            case 1: {
                B_2.k(this.navigator, "stats");
                return p3.p_2.a;
            }
            case 2: {
                B_2.k(this.navigator, "about");
                return p3.p_2.a;
            }
            case 3: {
                this.navigator.l();
                return p3.p_2.a;
            }
        }

        this.navigator.l();
        return p3.p_2.a;
    }
}
