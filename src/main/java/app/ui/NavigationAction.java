/*
 * Click callback bound to a NavController; depending on kind, it navigates to one of three string
 * routes or pops the back stack.
 */
package app.ui;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0<Unit> {
    public final int kind;
    public final NavController navigator;

    public NavigationAction(NavController navigator, int kind) {
        super();
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 to 2 open the "settings", "stats" and "about" routes. Kind 3 and any other kind
        // pop the back stack.
        switch(this.kind) {
            case 0: {
                this.navigator.navigate("settings");
                return Unit.INSTANCE;
            }
            case 1: {
                this.navigator.navigate("stats");
                return Unit.INSTANCE;
            }
            case 2: {
                this.navigator.navigate("about");
                return Unit.INSTANCE;
            }
            case 3: {
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            }
        }

        // Reached for any kind outside 0 to 3. The boolean that popBackStack returns is discarded,
        // so a pop that removes nothing is not reported.
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
