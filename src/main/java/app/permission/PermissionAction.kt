/*
 * Runs the grant step for whichever permission a PermissionState flags, when invoked as a plain ()
 * -> Unit such as a click handler. Camera and, on API 33 and later, notification requests go
 * through the supplied ActivityResultLauncher, and this class does nothing more for them. The
 * other cases start a system or vendor settings screen and then either call showNextPage with the
 * held scope and pagerState or call onComplete. The when checks the flags in a fixed order, so
 * only the first true flag acts.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import app.device.VendorIntents
import kotlinx.coroutines.CoroutineScope

/**
 * scope and pagerState are used only to pass to showNextPage; returnAfterGrant decides whether
 * onComplete replaces that call in the battery, auto-start and fallback branches.
 */
internal class PermissionAction(
    private val state: PermissionState,
    private val cameraLauncher: ActivityResultLauncher<String>,
    private val context: Context,
    private val notificationLauncher: ActivityResultLauncher<String>,
    private val returnAfterGrant: Boolean,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {

    override fun invoke() {
        when {
            // Hands the request to the launcher and returns; this branch neither advances the
            // pager nor calls onComplete.
            state.isCamera -> cameraLauncher.launch(Manifest.permission.CAMERA)
            // Overlay always advances after opening settings, whatever returnAfterGrant holds.
            state.isOverlay -> {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${context.packageName}")
                    )
                )

                // startActivity returns without waiting for the user, so showNextPage starts while
                // the overlay settings screen is still open.
                showNextPage(scope, pagerState)
            }
            // Below TIRAMISU a notification state skips this branch, and unless a later flag is
            // set it reaches else, which advances or completes without any request.
            state.isNotification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            state.isUsageAccess -> {
                // If the usage-access screen cannot be started, the exception is ignored and
                // showNextPage still runs.
                try {
                    // The Intent carries no package data, so the general usage-access list opens.
                    context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                } catch (e: Exception) {
                }

                showNextPage(scope, pagerState)
            }
            state.isBatteryOptimization -> {
                try {
                    // The direct request dialog needs this app's package as the data Uri.
                    val intent =
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                            data = Uri.parse("package:${context.packageName}")
                        }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Reached when the direct request cannot be started; this second call has no
                    // catch, so if it also throws, neither onComplete nor showNextPage runs.
                    context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }

                // returnAfterGrant chooses between handing control back through onComplete and
                // continuing with showNextPage.
                if (returnAfterGrant) onComplete()
                else showNextPage(scope, pagerState)
            }
            state.isAutoStart -> {
                // The vendor's ordinal selects a candidate list below; ordinals outside 0 to 5
                // throw NoWhenBranchMatchedException.
                val vendor = VendorIntents.detectVendor()
                // Auto-start settings screens offered by the detected vendor
                val autoStartIntents =
                    when (vendor.ordinal) {
                        0 ->
                            listOf(
                                VendorIntents.componentIntent(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.autostart" +
                                        ".AutoStartManagementActivity"
                                )
                            )
                        1 ->
                            listOf(
                                VendorIntents.componentIntent(
                                    "com.huawei.systemmanager",
                                    "com.huawei.systemmanager.startupmgr" +
                                        ".ui.StartupNormalAppListActivity"
                                ),
                                VendorIntents.componentIntent(
                                    "com.huawei.systemmanager",
                                    "com.huawei.systemmanager" + ".optimize.process.ProtectActivity"
                                )
                            )
                        2 ->
                            listOf(
                                VendorIntents.componentIntent(
                                    "com.coloros.safecenter",
                                    "com.coloros.safecenter.permission" +
                                        ".startup.StartupAppListActivity"
                                ),
                                VendorIntents.componentIntent(
                                    "com.oppo.safe",
                                    "com.oppo.safe.permission" + ".startup.StartupAppListActivity"
                                )
                            )
                        3 ->
                            listOf(
                                VendorIntents.componentIntent(
                                    "com.oneplus.security",
                                    "com.oneplus.security.chainlaunch" +
                                        ".view.ChainLaunchAppListActivity"
                                )
                            )
                        4 ->
                            listOf(
                                VendorIntents.componentIntent(
                                    "com.vivo.permissionmanager",
                                    "com.vivo.permissionmanager" + ".activity.BgStartUpManagerActivity"
                                )
                            )
                        // No candidates, so target becomes null and the app details fallback
                        // opens.
                        5 -> emptyList()
                        else -> throw NoWhenBranchMatchedException()
                    }

                // Candidates are tried in list order, and the first that resolves to an activity
                // wins; for example, if the first component of ordinal 1 is not installed but the
                // second is, the second is chosen.
                val target = autoStartIntents.firstOrNull { context.packageManager.resolveActivity(
                        it,
                        PackageManager.MATCH_DEFAULT_ONLY
                    ) != null
                }

                val fallback =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
                try {
                    // A resolved target can still fail to start, so the catch retries with the app
                    // details screen; that retry is not guarded.
                    context.startActivity(target ?: fallback)
                } catch (e: Exception) {
                    context.startActivity(fallback)
                }

                // Advancing or completing happens after whichever screen opened, without waiting
                // for the user.
                if (returnAfterGrant) onComplete()
                else showNextPage(scope, pagerState)
            }
            else -> if (returnAfterGrant) onComplete() else showNextPage(scope, pagerState)
        }
    }
}
