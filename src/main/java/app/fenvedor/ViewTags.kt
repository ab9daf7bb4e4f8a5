package app.fenvedor

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Walks from this view up through its parents; the nearest tagged view wins.
 */
public fun View.getSavedOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(2131230912) as? SavedStateRegistryOwner }
        .firstOrNull()

public fun View.setSavedOwner(owner: SavedStateRegistryOwner?) {
    // Null clears this view's tag, so lookup falls through to ancestors.
    setTag(2131230912, owner)
}
