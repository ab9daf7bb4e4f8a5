package app.permission

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.settings.SettingsScreens
import app.ui2.invokeChangeAppLocale

/**
 * Kind 0 needs a PermissionState owner, any other kind a MutableState<Boolean> owner; a
 * mismatched owner fails its cast during composition.
 */
internal class PermissionItemContent(
    private val owner: Any,
    private val kind: Int
) {

    val buttonContent: @Composable RowScope.() -> Unit = {
        val ps = owner as PermissionState
        // Battery and auto-start labels get Build.MANUFACTURER as an argument, so their
        // labelRes must accept it.
        val needsOemGuidance = ps.isBatteryOptimization || ps.isAutoStart
        val desc = if (!needsOemGuidance) stringResource(ps.labelRes) else stringResource(ps.labelRes, Build.MANUFACTURER)
        Text(desc, color = Color.White)
    }

    val dropdownContent: @Composable ColumnScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val selection = owner as MutableState<Boolean>
        // One menu item per language option; an empty list renders no items.
        for (option in SettingsScreens.languageOptions) {
            // Remembered click handler, recreated when the option changes; it closes the menu
            // and applies this iteration's option.
            val onClick = remember(option) { { invokeChangeAppLocale(selection, option) } }
            DropdownMenuItem(text = { Text(option.label) }, onClick = onClick)
        }
    }

    // Kind 0 renders the permission label, any other kind the language menu items
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> buttonContent(scope as RowScope)
            else -> dropdownContent(scope as ColumnScope)
        }
    }
}
