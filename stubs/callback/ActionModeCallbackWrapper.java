// Stand-in for AppCompat's private action-mode callback wrapper, used by app/appcompat/delegate:
// it hands each call on to the wrapped ActionMode.Callback.
package callback;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final Object wrapped;

    public ActionModeCallbackWrapper(ActionMode.Callback wrapped) {
        this.wrapped = wrapped;
    }

    private ActionMode.Callback callback() {
        return (ActionMode.Callback) wrapped;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback().onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback().onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback().onActionItemClicked(mode, item);
    }

    /**
     * This stub only hands the call on, unlike AppCompat's wrapper, which also fades out the
     * action mode bar and clears the delegate's mode.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback().onDestroyActionMode(mode);
    }
}
