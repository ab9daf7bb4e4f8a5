package com.jalrotia.fenvedor.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.calibration.CalibrationScreens
import app.fenvedor.LocalNavigator
import app.fenvedor.Navigator
import app.permission.LocalOnboarding
import app.permission.Onboarding
import app.permission.permissionItems
import app.ui.ActionLambda
import app.ui.DoneSetter
import app.ui.NavRouteContent

/**
 * The onboarding pager until prefs "onboarding" has "done", then calibration until prefs
 * "calibration" has "done", then the app's routes.
 */
@Composable
fun AppNavigation(modifier: Modifier, onboardingPrefs: SharedPreferences, calibrationPrefs: SharedPreferences) {
    val onboardingDone = remember { mutableStateOf(onboardingPrefs.getBoolean("done", false)) }
    val calibrationDone = remember { mutableStateOf(calibrationPrefs.getBoolean("done", false)) }
    when {
        !onboardingDone.value -> {
            val pagerState = rememberPagerState { permissionItems.size }
            val onboarding = remember { Onboarding(pagerState, DoneSetter(onboardingPrefs, onboardingDone, 0)) }
            CompositionLocalProvider(LocalOnboarding provides onboarding) {
                HorizontalPager(pagerState, modifier) { page -> NavRouteContent(4, permissionItems).Content(page) }
            }
        }
        !calibrationDone.value -> CalibrationScreens.CalibrationScreen(
            remember { DoneSetter(calibrationPrefs, calibrationDone, 1) },
            remember { DoneSetter(calibrationPrefs, calibrationDone, 2) },
            hiltViewModel(),
        )
        else -> {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavigator provides remember(navController) { Navigator(navController) }) {
                NavHost(navController, startDestination = "home", modifier = modifier) { ActionLambda(1, navController).invoke(this) }
            }
        }
    }
}
