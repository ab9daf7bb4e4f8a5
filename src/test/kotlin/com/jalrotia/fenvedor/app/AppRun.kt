package com.jalrotia.fenvedor.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalrotia.fenvedor.app.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host here (not a test; README): launches MainActivity as a user's launch
 * does and saves what the screen shows as a PNG (-Dshot, default target/screen.png);
 * -Donboarded=true starts as after onboarding and calibration.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppRun {
    @Test
    fun run() {
        if (System.getProperty("onboarded") == "true") {
            val app = ApplicationProvider.getApplicationContext<FenveDorApplication>()
            for (name in listOf("onboarding", "calibration")) {
                app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean("done", true).commit()
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                val decor = activity.window.decorView
                val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                val file = File(System.getProperty("shot") ?: "target/screen.png").absoluteFile
                file.parentFile.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screen saved to $file")
            }
        }
        repeat(5) { Host.advance(20) }
    }
}
