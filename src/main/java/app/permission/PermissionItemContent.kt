package app.permission

import B.b0_2
import B.w_2
import C2.f0_2
import Q.A1_2
import T.Z_2
import T.o_2
import android.os.Build
import app.settings.LangOption
import app.settings.SettingsScreens

/**
 * Kind 0 needs a PermissionState owner, any other kind a Z_2 owner; a mismatched owner fails its
 * cast during composition.
 */
internal class PermissionItemContent(
    private val owner: Any,
    private val kind: Int
) : (Any, o_2, Int) -> Unit {

    val buttonContent: b0_2.(o_2, Int) -> Unit = { composer, flags ->
        if ((flags and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val ps = owner as PermissionState
            // Battery and auto-start labels get Build.MANUFACTURER as an argument, so their
            // labelRes must accept it.
            val needsOemGuidance = ps.isBatteryOptimization || ps.isAutoStart
            val desc: String
            if (!needsOemGuidance) {
                // Each branch opens composer.S with its own key and closes it with
                // composer.p(false); both paths must keep that pairing.
                composer.S(-960087517)
                desc = f0_2.a(ps.labelRes, composer)
                composer.p(false)
            } else {
                composer.S(-960090057)
                desc = f0_2.b(ps.labelRes, arrayOf<Any>(Build.MANUFACTURER), composer)
                composer.p(false)
            }
            A1_2.b(
                desc, null, m0.o_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 384, 0, 131066
            )
        }
    }

    val dropdownContent: w_2.(o_2, Int) -> Unit = { composer, flags ->
        if ((flags and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // One menu item per language option; an empty list renders no items.
            for (option: LangOption in SettingsScreens.languageOptions) {
                val itemText = b0.k_2.d(-1854125650, { textComposer: o_2, textFlags: Int ->
                    if ((textFlags and 3) == 2 && textComposer.x()) {
                        textComposer.N()
                    } else {
                        A1_2.b(
                            option.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, textComposer, 0, 0, 131070
                        )
                    }
                }, composer)
                // Remembered click handler, recreated when the option changes
                composer.S(857266909)
                val changed = composer.g(option)
                var onClick = composer.H()
                if (changed || onClick === T.k_2.a) {
                    val selection = owner as Z_2
                    // The closure captures this iteration's option and writes it into the Z_2
                    // owner's value.
                    onClick = { selection.value = option }
                    composer.d0(onClick)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                Q.k_2.a(itemText, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6)
            }
        }
    }

    // Kind 0 renders the permission button label, any other kind the language menu items
    override fun invoke(scope: Any, composer: o_2, flags: Int) {
        when (kind) {
            0 -> buttonContent(scope as b0_2, composer, flags)
            else -> dropdownContent(scope as w_2, composer, flags)
        }
    }
}
