/*
 * Fills a row with a single Text whose string comes from a resource ID.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.TextButtonContent() {
    Text(text = stringResource(2131558491))
}
