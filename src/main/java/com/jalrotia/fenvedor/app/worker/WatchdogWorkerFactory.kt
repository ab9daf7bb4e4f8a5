package com.jalrotia.fenvedor.app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.fenvedor.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton

/** Builds WatchdogWorker with the settings repository; other workers are built by default. */
@Singleton
class WatchdogWorkerFactory @Inject constructor(private val settingsRepository: SettingsRepository) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        if (workerClassName == WatchdogWorker::class.java.name) WatchdogWorker(appContext, workerParameters, settingsRepository) else null
}
