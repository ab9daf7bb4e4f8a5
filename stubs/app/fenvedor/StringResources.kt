// Stand-in for Compose's stringResource in the compiled form that app/settings/TextButtonContent
// calls (with its Composer).
package app.fenvedor

import android.content.Context
import androidx.compose.ui.platform.LocalContext

object StringResources {
    fun stringResource(id: Int, composer: runtime.Composer) = (composer.consume(LocalContext) as Context).getString(id)
}
