package app.permission

import B.b0_2
import C2.f0_2
import Q.A1_2
import Q.H1_2
import Q.I1_2
import T.o_2
import app.theme.OutlinedButtonLabelColor
import app.theme.TextButtonLabelColor

/**
 * Draws the grant label in TextButtonLabelColor, passing the value read through composer.k(I1_2.a)
 * as its style argument.
 */
internal val textVariant: b0_2.(o_2, Int) -> Unit = { composer, flags ->
    if ((flags and 0x11) == 16 && composer.x()) {
        composer.N()
    } else {
        A1_2.b(
            f0_2.a(
                app.fenvedor.R.string.action_grant,
                composer
            ),
            null,
            TextButtonLabelColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.k(I1_2.a) as H1_2).l,
            composer, 0, 0, 65530
        )
    }
}

/**
 * Same grant label as textVariant but in OutlinedButtonLabelColor with no style argument, hence
 * mask 131066 instead of 65530.
 */
internal val outlinedVariant: b0_2.(o_2, Int) -> Unit = { composer, flags ->
    if ((flags and 0x11) == 16 && composer.x()) {
        composer.N()
    } else {
        A1_2.b(
            f0_2.a(
                app.fenvedor.R.string.action_grant,
                composer
            ),
            null,
            OutlinedButtonLabelColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null,
            composer, 0, 0, 131066
        )
    }
}
