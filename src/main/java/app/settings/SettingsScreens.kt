package app.settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrotia.fenvedor.R
import kotlin.math.roundToInt

/** The settings screen's building blocks, the language choices and the matrix colours. */
object SettingsScreens {
    /** A privacy-matrix colour: id is the ARGB value stored in the settings. */
    class MatrixColor(val id: Long) {
        val color = Color(id)
    }

    @JvmField
    val languageOptions = listOf(LangOption("", "System"), LangOption("en", "English"), LangOption("fr", "Français"))

    val matrixColors = listOf(0xFF000000L, 0xFF0D47A1L, 0xFF1B5E20L, 0xFFB71C1CL, 0xFF4A148CL).map { MatrixColor(it) }

    @Composable
    fun LabeledSlider(label: String, value: Int, range: ClosedFloatingPointRange<Float>, onValueChange: (Int) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text("$label: $value", style = MaterialTheme.typography.bodyMedium)
            Slider(
                value = value.toFloat(),
                onValueChange = { onValueChange(it.roundToInt()) },
                valueRange = range,
                steps = (range.endInclusive - range.start).toInt() - 1,
            )
        }
    }

    @Composable
    fun LabeledSwitch(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

    /** The app language; the current one is read from AppCompat's application locales. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun LocaleSelector(label: String) {
        val expanded = remember { mutableStateOf(false) }
        val tags = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        val current = languageOptions.firstOrNull { it.tag.isNotEmpty() && tags.startsWith(it.tag) } ?: languageOptions[0]
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, style = MaterialTheme.typography.bodyMedium)
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                LangDropdownContent(current, expanded)(this)
            }
        }
    }

    /** The switch behind the home screen's debug panel (prefs "debug", key "enabled"). */
    @Composable
    fun DebugSection() {
        val prefs = LocalContext.current.getSharedPreferences("debug", Context.MODE_PRIVATE)
        var enabled by remember { mutableStateOf(prefs.getBoolean("enabled", false)) }
        LabeledSwitch(stringResource(R.string.debug_panel), enabled) {
            enabled = it
            prefs.edit().putBoolean("enabled", it).apply()
        }
    }
}
