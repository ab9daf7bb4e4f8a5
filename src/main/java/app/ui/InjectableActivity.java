/*
 * Activity base that holds a lazily created Hilt ActivityComponentManager and a
 * SavedStateHandleHolder. The constructor registers a context listener that later calls inject,
 * whose body runs only once per instance. onCreate fetches the holder only when the application is
 * a GeneratedComponentManager, and onDestroy clears the holder if it was set.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalrotia.fenvedor.app.ui.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unsynchronized null check in componentManager sees a manager fully
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject, so context-available callbacks after the first one do nothing.
     */
    private boolean injected;

    @Override
    public Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists; the
        // inner check stops two threads that both saw null from creating two managers.
        if(this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized(componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Override point; componentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if(!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component is not a MainActivityInjector.
            // The getClass call below throws NullPointerException if the component is null.
            MainActivityInjector injector = (MainActivityInjector) this.generatedComponent();
            MainActivity activity = (MainActivity) UnsafeCasts.unsafeCast(this);
            injector.getClass();
        }
    }

    /**
     * AppCompatActivity already registers its "androidx:appcompat" state provider and delegate
     * listener; registering them again here throws. Casting this to MainActivity means
     * constructing any other subclass throws ClassCastException.
     */
    public InjectableActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new ContextListener(((MainActivity)this), 0));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are set only on an invalid holder, so a valid holder keeps the extras it
            // already had.
            if(savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager, in which case there is
        // nothing to clear.
        SavedStateHandleHolder savedstatehandleHolder = this.savedStateHandleHolder;
        if(savedstatehandleHolder != null) {
            savedstatehandleHolder.clear();
        }
    }
}
