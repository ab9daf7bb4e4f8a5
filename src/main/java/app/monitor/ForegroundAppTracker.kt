package app.monitor

/** Apps whose use on screen the usage-access permission lets the filter see. */
object ForegroundAppTracker {
    @JvmField
    val trackedApps = listOf(
        "com.whatsapp",
        "org.telegram.messenger",
        "org.thoughtcrime.securesms",
        "com.facebook.orca",
        "com.google.android.gm",
    )
}
