/*
 * Renders the text button's label: it loads a string resource, reads the label style from the
 * current typography, and draws one text with both.
 */
@file:OptIn(InternalComposeApi::class)

package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.InternalComposeApi
import material.Texts
import material.Typographies
import material.Typography
import app.fenvedor.StringResources
import androidx.compose.runtime.Composer

/** Label content of the text button. */
object TextButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // With changed = 16, the mask gives 16, so an unchanged recomposition keeps the
            // earlier text.
            composer.skipToGroupEnd()
        } else {
            val str = StringResources.stringResource(2131558593, composer)
            // Read through the composition local, so the nearest provided typography wins.
            val style = (composer.consume(Typographies.LocalTypography) as Typography).labelStyle
            Texts.text(str, androidx.compose.foundation.layout.c_2.a, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, style, composer, 48, 0, 65532)
        }
    }
}
