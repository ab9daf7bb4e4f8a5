/*
 * Defines four composable lambdas with RowScope as receiver, the shape Material3 button content
 * slots take; each shows one localized string as Text.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.jalrotia.fenvedor.R
import app.theme.TextButtonColor

import androidx.compose.ui.graphics.Color

/**
 * Uses the shared button text color and shrinks labelSmall to 11 sp while keeping the rest of that
 * theme style.
 */
val textButtonOne: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.grant_permission),
        color = TextButtonColor,
        style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp),
    )
}

/**
 * Styled exactly like textButtonOne; only the string resource differs.
 */
val textButtonTwo: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.turn_service_on),
        color = TextButtonColor,
        style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp),
    )
}

/**
 * White text in the default style, not TextButtonColor.
 */
val button: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.start), color = Color.White)
}

/**
 * Sets no color or style, so Text takes both from the surrounding theme and content color.
 */
val textButtonThree: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.stop))
}
