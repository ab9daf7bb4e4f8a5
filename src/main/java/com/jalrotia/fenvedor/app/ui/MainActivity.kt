/*
 * Hosts the app's Compose UI inside AppScaffold and AppNavigation, opening the two
 * SharedPreferences files the navigation needs, and mirrors its resumed state into
 * ForegroundState.
 */
package com.jalrotia.fenvedor.app.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.state.ForegroundState
import app.ui.InjectableActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Main activity hosting the Compose UI.
 *
 * Reports whether it is in the foreground on resume and pause.
 */
@AndroidEntryPoint
class MainActivity : InjectableActivity() {

    override fun onResume() {
        super.onResume()
        // Paired with onPause, this keeps isForeground true only while the activity is between
        // resume and pause.
        ForegroundState.isForeground.value = true
    }

    override fun onPause() {
        super.onPause()
        ForegroundState.isForeground.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge display
        enableEdgeToEdge()

        // Both files are opened once per onCreate in private mode and captured by the composition,
        // which then receives the same instances on every recomposition.
        val onboardingPrefs = getSharedPreferences("onboarding", Context.MODE_PRIVATE)
        val calibrationPrefs = getSharedPreferences("calibration", Context.MODE_PRIVATE)

        setContent {
            AppScaffold { innerPadding ->
                AppNavigation(
                        modifier = Modifier.padding(innerPadding),
                        onboardingPrefs = onboardingPrefs,
                        calibrationPrefs = calibrationPrefs
                )
            }
        }
    }
}
