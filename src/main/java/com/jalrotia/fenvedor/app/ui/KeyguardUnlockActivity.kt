/*
 * Lets an action be started from the lock screen. It shows itself over the keyguard and reads the
 * action extra. When the device is unlocked, it starts FenveDorService in the foreground with that
 * action at once. Otherwise it asks the system to dismiss the keyguard and passes the action to
 * KeyguardDismissHandler.
 */
package com.jalrotia.fenvedor.app.ui

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.ui.ActivityUtils
import app.ui.KeyguardDismissHandler
import com.jalrotia.fenvedor.app.service.FenveDorService

/**
 * Helper activity to unlock keyguard and start service.
 */
class KeyguardUnlockActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Allow showing over lock screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From 8.1 on, ActivityUtils handles showing over the lock screen and waking the
            // display; earlier versions use the window flags in the else branch.
            ActivityUtils.showWhenLocked(this)
            ActivityUtils.turnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        // With no action extra there is nothing to send to the service, so the activity closes at
        // once.
        val action = intent.getStringExtra("action") ?: run {
            finish()
            return
        }

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        if (!keyguardManager.isKeyguardLocked) {
            // Already unlocked, just start service directly
            startForegroundService(
                Intent(this, FenveDorService::class.java)
                    .setAction(action)
            )
            finish()
            return
        }

        // Request dismiss
        keyguardManager.requestDismissKeyguard(this, KeyguardDismissHandler(this, action))
    }

}
