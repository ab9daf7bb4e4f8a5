/*
 * Holds composable RowScope slots that each render one localized string as a Text label for a
 * calibration button. A caller passes one as a button's content lambda, which Material3 buttons
 * type as RowScope.() -> Unit. White and secondaryButtonText are the only two label colors used.
 */
package app.calibration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import com.jalrotia.fenvedor.R

// Content slots for the calibration screen's buttons.
internal object ButtonSlotLambda {
    /**
     * As a val, one lambda instance is shared across recompositions rather than rebuilt each time.
     */
    val filledButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_), color = Color.White)
    }

    /**
     * The text and outlined slots use secondaryButtonText; the other slots use Color.White.
     */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), color = AppColors.secondaryButtonText)
    }

    /**
     * The glasses-ready label is white.
     */
    val tonalButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.glasses_ready_button), color = Color.White)
    }

    /**
     * Pairs with elevatedButton below, which shows the wearing-glasses string instead.
     */
    val outlinedButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.calibrate_not_wearing_glasses), color = AppColors.secondaryButtonText)
    }

    val elevatedButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.calibrate_wearing_glasses), color = Color.White)
    }
}
