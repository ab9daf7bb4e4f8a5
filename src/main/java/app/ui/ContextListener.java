package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import com.jalrotia.fenvedor.app.ui.MainActivity;

public final class ContextListener implements OnContextAvailableListener {
    public final int kind;
    public final InjectableActivity activity;

    public ContextListener(InjectableActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 casts to MainActivity, so it throws ClassCastException for any other subclass.
        // Other kinds install the delegate's view factory, then create the delegate with the
        // restored "androidx:appcompat" entry, in that order.
        switch(this.kind) {
            case 0: {
                ((MainActivity) this.activity).inject();
                return;
            }
            default: {
                InjectableActivity activity = this.activity;
                AppCompatDelegate delegate = activity.getDelegate();
                delegate.installViewFactory();
                Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                return;
            }
        }
    }
}
