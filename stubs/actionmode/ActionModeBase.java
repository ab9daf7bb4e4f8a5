// Stand-in name for AppCompat's ActionMode, used by app/appcompat/delegate; titleOptional is the
// hint the mode was given.
package actionmode;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeBase extends ActionMode {
    public boolean titleOptional;
}
