/*
 * Sets up the low-importance notification channel and builds the ongoing notification shown while
 * the filter runs.
 */
package app.fenvedor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.jalrotia.fenvedor.R

/**
 * Both the channel and the notification use this id. On Android 8 and later,
 * createNotificationChannels must run before the notification is posted.
 */
const val SERVICE_CHANNEL_ID = "privacy_filter"

fun createNotificationChannels(context: Context) {
    // Creating a channel with an existing id leaves the user's choices for it in place, so calling
    // this on each start is harmless.
    context.getSystemService(NotificationManager::class.java).createNotificationChannel(
        NotificationChannel(SERVICE_CHANNEL_ID, context.getString(R.string.privacy_filter_tile_label), NotificationManager.IMPORTANCE_LOW)
    )
}

/** The ongoing "filter on" notification. */
fun createForegroundNotification(context: Context): Notification =
    NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_menu_view)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(context.getString(R.string.status_on))
        .setOngoing(true)
        .build()
