// Stand-in for the Compose runtime's Composer under the name app/settings/TextButtonContent
// uses; it hands each call on to the real composer it wraps.
@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

class Composer(val composer: androidx.compose.runtime.Composer) {
    fun isSkipping() = composer.skipping
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun consume(local: CompositionLocal<*>): Any? = composer.consume(local)
}
