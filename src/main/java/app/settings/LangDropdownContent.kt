package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.permission.PermissionItemContent
import app.ui.ValueSetter

/** The language field and its menu, inside the selector's dropdown box. */
@OptIn(ExperimentalMaterial3Api::class)
class LangDropdownContent(val option: LangOption, val selection: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) = with(scope) {
        // One anchor serves both pointer taps and the expand semantics.
        TextField(
            value = option.label,
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            singleLine = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = selection.value) },
        )
        // selection decides whether the menu is shown; dismissing it sets selection to false.
        ExposedDropdownMenu(expanded = selection.value, onDismissRequest = remember(selection) { ValueSetter(selection, 4) }) {
            PermissionItemContent(selection, 1)(this)
        }
    }
}
