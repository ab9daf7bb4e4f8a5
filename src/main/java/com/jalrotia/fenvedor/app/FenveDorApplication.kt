package com.jalrotia.fenvedor.app

import android.app.Application
import androidx.work.Configuration
import com.jalrotia.fenvedor.app.worker.WatchdogWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/** The Hilt application; WorkManager builds its workers through the injected factory. */
@HiltAndroidApp(Application::class)
class FenveDorApplication : Hilt_FenveDorApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory: WatchdogWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
