// Stand-ins under the names app/ui/IconComposable uses: R4.a and T4.a cache the built info and
// settings icons; f0_2.a is stringResource for a caller that holds the Composer.
@file:OptIn(InternalComposeApi::class)

package C2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

object R4 {
    @JvmField var a: s0.e_2? = null
}

object T4 {
    @JvmField var a: s0.e_2? = null
}

object f0_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): String = (composer.consume(LocalContext) as Context).getString(id)
}
