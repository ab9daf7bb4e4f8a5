/*
 * Runs the onboarding pager's permission pages. Onboarding, provided through LocalOnboarding,
 * gives every page the pager state and the completion callback. Each PermissionPage builds a
 * PermissionAction from its item, two permission launchers and that shared state. It then shows a
 * title, an explanation row and a grant button. Camera and notification requests move the pager on
 * from their result callbacks.
 */
package app.permission

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The onboarding pager and what ends it. */
class Onboarding(val pagerState: PagerState, val onComplete: () -> Unit)

/**
 * There is no default value: reading this outside a provider throws.
 */
val LocalOnboarding = staticCompositionLocalOf<Onboarding> { error("no onboarding") }

/** Moves the onboarding pager on to its next page. */
fun showNextPage(scope: CoroutineScope, pagerState: PagerState) {
    // This returns at once; the scroll animates inside the launched coroutine.
    scope.launch(block = NextPage(pagerState))
}

/**
 * One permission page: its title, what it is for, and the grant button (PermissionAction). A
 * runtime permission's answer moves the pager on; the last page ends the onboarding.
 */
@Composable
fun PermissionPage(item: PermissionItem, page: Int) {
    val onboarding = LocalOnboarding.current
    val pagerState = onboarding.pagerState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The callback ignores whether the permission was granted, so the pager moves on either way;
    // the notification launcher below works the same.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        scope.launch(block = NextPageAfterCamera(pagerState))
    }
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        scope.launch(block = NextPageAfterNotifications(pagerState))
    }
    // Keyed on item and page only. The launchers, context, scope and callback captured here are
    // reused until one of those keys changes. Last-page detection compares page with pageCount -
    // 1, so page 4 of 5 pages ends the onboarding.
    val action = remember(item, page) {
        PermissionAction(item.state, cameraLauncher, context, notificationLauncher,
            page == pagerState.pageCount - 1, onboarding.onComplete, scope, pagerState)
    }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(item.titleRes), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth().background(AppColors.panel, RoundedCornerShape(12.dp)).padding(16.dp)) {
            // The factory returns row content, which is called at once with this RowScope as its
            // receiver.
            PermissionItemContent(item.state, 0)(this)
        }
        Spacer(Modifier.height(16.dp))
        // Camera and notification items get a text button, and every other item gets an outlined
        // one; both run the same action.
        if (item.state.isCamera || item.state.isNotification) {
            TextButton(onClick = action, content = textVariant)
        } else {
            OutlinedButton(onClick = action, content = outlinedVariant)
        }
    }
}
