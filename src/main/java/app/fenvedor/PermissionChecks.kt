package app.fenvedor

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import app.monitor.ForegroundAppTracker

/** Whether one of the tracked apps is installed, so usage access is worth asking for. */
fun isAnyPackageInstalled(context: Context): Boolean = ForegroundAppTracker.trackedApps.any {
    try {
        context.packageManager.getPackageInfo(it, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun hasUsageStatsPermission(context: Context): Boolean =
    context.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
    ) == AppOpsManager.MODE_ALLOWED
