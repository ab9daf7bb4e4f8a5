package com.jalrotia.fenvedor.app.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.flow.first
import logging.AppLogger
import app.fenvedor.SettingsRepository
import com.jalrotia.fenvedor.app.service.FenveDorService

/**
 * Worker that re-posts the Privacy Filter notification when the foreground
 * notification is missing and the rearm setting is enabled.
 */
class WatchdogWorker(
    context: Context,
    params: WorkerParameters,
    private val settingsRepository: SettingsRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        AppLogger.logger.debug()

        // 1. Check if persistence is enabled
        // We use first() to get the current value from the Flow
        val settings = settingsRepository.flow.first()
        // A disabled setting counts as success, so the work is not retried.
        if (!settings.rearmOnBoot) {
            return Result.success()
        }

        // 2. Check if service is running (heuristic: Is notification active?)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        // activeNotifications lists only this app's notifications; the presence of id 1001 is
        // taken to mean the service is running.
        val isRunning = notificationManager.activeNotifications.any { 
            it.id == FenveDorService.NOTIFICATION_ID
        }

        // Channels are recreated first because, on API 26 and later, a notification on a missing
        // channel is not shown.
        if (!isRunning) {
            AppLogger.logger.info()
            
            // Restore notification channels
            app.fenvedor.createNotificationChannels(applicationContext)

            // Restore foreground notification
            notificationManager.notify(
                1003,
                app.fenvedor.createForegroundNotification(applicationContext)
            )
        }

        return Result.success()
    }
}
