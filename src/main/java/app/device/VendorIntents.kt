/*
 * Sorts the device maker into a vendor group and builds explicit intents for a named package and
 * activity class.
 */
package app.device

import android.content.ComponentName
import android.content.Intent
import android.os.Build

/** The phone makers whose own screens control auto-start, in PermissionAction's order. */
object VendorIntents {
    enum class Vendor { XIAOMI, HUAWEI, OPPO, ONEPLUS, VIVO, OTHER }

    /**
     * Lowercasing makes the match ignore case. Sub-brands fold into one group, so "Redmi" gives
     * XIAOMI, and any unlisted maker gives OTHER.
     */
    fun detectVendor(): Vendor = when (Build.MANUFACTURER.lowercase()) {
        "xiaomi", "redmi", "poco" -> Vendor.XIAOMI
        "huawei", "honor" -> Vendor.HUAWEI
        "oppo", "realme" -> Vendor.OPPO
        "oneplus" -> Vendor.ONEPLUS
        "vivo" -> Vendor.VIVO
        else -> Vendor.OTHER
    }

    /**
     * The intent names an exact package and class, so it resolves only where that component is
     * installed.
     */
    fun componentIntent(pkg: String, cls: String): Intent = Intent().setComponent(ComponentName(pkg, cls))
}
