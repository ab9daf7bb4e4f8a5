// Stand-in for Compose's stringResource in the compiled form that app/settings/TextButtonContent
// calls (with its Composer).
@file:OptIn(InternalComposeApi::class)

package app.fenvedor

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

object StringResources {
    fun stringResource(id: Int, composer: Composer) = (composer.consume(LocalContext) as Context).getString(id)
}
