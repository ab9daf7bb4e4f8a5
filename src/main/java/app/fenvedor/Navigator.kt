package app.fenvedor

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/** Opens a route by its index, as NavRouteContent numbers them: home, settings, about, stats. */
class Navigator(private val navController: NavController) {
    fun navigateTo(index: Int) = navController.navigate(listOf("home", "settings", "about", "stats")[index])
}

val LocalNavigator = staticCompositionLocalOf<Navigator> { error("no navigator") }
