package app.permission

import androidx.annotation.StringRes
import com.jalrotia.fenvedor.R

/** Which permission or system screen a page asks for, and the text that explains it. */
data class PermissionState(
    @StringRes val labelRes: Int,
    val isCamera: Boolean = false,
    val isOverlay: Boolean = false,
    val isNotification: Boolean = false,
    val isUsageAccess: Boolean = false,
    val isBatteryOptimization: Boolean = false,
    val isAutoStart: Boolean = false,
)

/** One onboarding page. */
data class PermissionItem(@StringRes val titleRes: Int, val state: PermissionState)

/** The onboarding pages, in order. */
val permissionItems = listOf(
    PermissionItem(R.string.permission_camera_title, PermissionState(R.string.permission_camera_text, isCamera = true)),
    PermissionItem(R.string.permission_overlay_title, PermissionState(R.string.permission_overlay_text, isOverlay = true)),
    PermissionItem(R.string.permission_notification_title, PermissionState(R.string.permission_notification_text, isNotification = true)),
    PermissionItem(R.string.permission_usage_title, PermissionState(R.string.permission_usage_text, isUsageAccess = true)),
    PermissionItem(R.string.permission_battery_title, PermissionState(R.string.permission_battery_text, isBatteryOptimization = true)),
    PermissionItem(R.string.permission_autostart_title, PermissionState(R.string.permission_autostart_text, isAutoStart = true)),
)
