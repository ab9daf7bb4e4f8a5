// Stand-in name for AppCompat's ActionMode.Callback, used by app/appcompat/delegate.
package actionmode;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback extends ActionMode.Callback {
}
