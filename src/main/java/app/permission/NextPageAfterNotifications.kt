package app.permission

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class NextPageAfterNotifications(
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to the page after the current one, e.g. 7 becomes 8.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
