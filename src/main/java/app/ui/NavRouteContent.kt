/*
 * Renders the composable for one navigation route or one permission pager page, depending on the
 * selector given at construction; target is the NavHostController for routes and the permission
 * item list for pages.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.permission.PermissionItem
import app.permission.PermissionPage
import app.fenvedor.AboutContent
import app.fenvedor.HomeScreen
import app.fenvedor.TimerScreen
import app.settings.SettingsScreen

/**
 * Content of the nav routes (selector 0 to 3) and of one pager page (any other selector).
 */
class NavRouteContent(
    private val selector: Int,
    private val target: Any,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(page: Int = 0) {
        when (selector) {
            0 -> {
                val navController = target as NavHostController
                // remember keyed on the controller reuses each NavigationAction across
                // recompositions and makes new ones only when the controller changes; home gets
                // indices 0 and 1, the other screens 2 to 4.
                val first = remember(navController) { NavigationAction(navController, 0) }
                val second = remember(navController) { NavigationAction(navController, 1) }
                HomeScreen(first, second)
            }
            1 -> {
                val navController = target as NavHostController
                SettingsScreen(remember(navController) { NavigationAction(navController, 2) })
            }
            2 -> {
                val navController = target as NavHostController
                AboutContent(remember(navController) { NavigationAction(navController, 3) })
            }
            3 -> {
                val navController = target as NavHostController
                TimerScreen(remember(navController) { NavigationAction(navController, 4) })
            }
            else -> {
                val items = target as List<PermissionItem>
                // page indexes the list, so it must be below the list's size or the lookup throws
                // IndexOutOfBoundsException.
                PermissionPage(items[page], page)
            }
        }
    }
}
