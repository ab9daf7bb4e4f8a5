package app.permission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.OutlinedButtonLabelColor
import app.theme.TextButtonLabelColor
import com.jalrotia.fenvedor.R

/**
 * Draws the grant label in TextButtonLabelColor, in the theme's bodySmall style.
 */
internal val textVariant: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_grant), color = TextButtonLabelColor, style = MaterialTheme.typography.bodySmall)
}

/**
 * Same grant label as textVariant but in OutlinedButtonLabelColor with no style argument.
 */
internal val outlinedVariant: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_grant), color = OutlinedButtonLabelColor)
}
