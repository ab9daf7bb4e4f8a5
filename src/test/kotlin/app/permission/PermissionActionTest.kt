/*
 * Robolectric tests for the onboarding button action. Each click builds a PermissionAction for one
 * page state and runs it. Runtime permissions go to fake launchers that record their input, while
 * special permissions start settings screens, which the test reads back from the shadow activity's
 * queue of started activities. Completion runs only on the last page.
 */
package app.permission

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.PagerState
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.jalrotia.fenvedor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionActionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val camera = Launcher()
    private val notifications = Launcher()
    private var completed = false

    /**
     * A fake launcher that records the permission it was asked for instead of showing a dialog.
     */
    class Launcher : ActivityResultLauncher<String>() {
        var launched: String? = null
        override fun launch(input: String, options: ActivityOptionsCompat?) { launched = input }
        override fun unregister() {}
        override val contract: ActivityResultContract<String, *> get() = ActivityResultContracts.RequestPermission()
    }

    /**
     * Each click gets a fresh scope and a six-page pager. completed changes only through the
     * completion callback.
     */
    private fun click(state: PermissionState, last: Boolean = false) =
        PermissionAction(state, camera, activity, notifications, last, { completed = true }, CoroutineScope(Job()), PagerState { 6 }).invoke()

    /**
     * Pops the next started intent, so each call sees either a new start or null.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun firstSetFlagWinsAndRuntimePermissionsGoToTheirLaunchers() {
        // With both camera and overlay set, only the camera request happens and no screen is
        // started.
        click(PermissionState(R.string.permission_camera_text, isCamera = true, isOverlay = true))
        assertEquals(Manifest.permission.CAMERA, camera.launched)
        assertNull(started())
        click(PermissionState(R.string.permission_notification_text, isNotification = true, isUsageAccess = true))
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, notifications.launched)
        // Overlay takes precedence over usage access and opens the overlay permission screen.
        click(PermissionState(R.string.permission_overlay_text, isOverlay = true, isUsageAccess = true))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().action)
        // None of these clicks came from the last page, so nothing completes.
        assertFalse(completed)
    }

    @Test
    fun batteryFallsBackToTheSettingsListAndTheLastPageCompletes() {
        // From here on, starting an intent that no activity matches throws, as it would on a
        // device.
        shadowOf(app).checkActivities(true)
        val battery = ComponentName("android", "Battery")
        shadowOf(app.packageManager).addActivityIfNotPresent(battery)
        // The default category lets implicit starts resolve to this activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(battery,
            IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Only the battery optimisation list screen is registered, so that is the screen that
        // starts.
        click(PermissionState(R.string.permission_battery_text, isBatteryOptimization = true), last = true)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started().action)
        // Because last = true, the click also runs the completion callback.
        assertTrue(completed)
    }

    @Test
    fun autoStartOpensTheVendorScreenOrElseTheAppDetails() {
        // Makes Build report a manufacturer that has its own auto-start screen.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        val miui = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        val autoStart = PermissionState(R.string.permission_autostart_text, isAutoStart = true)
        click(autoStart)
        // With no vendor activity installed, the app details screen opens instead.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
        shadowOf(app.packageManager).addActivityIfNotPresent(miui)
        // Once the vendor activity is installed and resolvable, the next click opens it by its
        // component.
        shadowOf(app.packageManager).addIntentFilterForActivity(miui, IntentFilter(Intent.ACTION_MAIN))
        click(autoStart)
        assertEquals(miui, started().component)
        // Restores the manufacturer so that later tests see the host's value.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "robolectric")
    }
}
