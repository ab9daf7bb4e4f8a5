/*
 * Supplies a DisposableEffect body that registers a StateObserver on the owner's lifecycle when
 * the effect enters composition and removes it when the effect leaves or restarts.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/** Adds a StateObserver to the lifecycle while the effect is active and removes it on dispose. */
class PrefsLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    private val enabledState: MutableState<Boolean>,
    private val serviceState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer each run, given the preferences, context and both states; holding it in a
        // local lets dispose remove exactly the instance that was added.
        val observer = StateObserver(
            sharedPreferences,
            context,
            enabledState,
            serviceState,
            0,
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
