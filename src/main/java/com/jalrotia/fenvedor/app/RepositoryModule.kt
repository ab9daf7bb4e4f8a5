package com.jalrotia.fenvedor.app

import app.fenvedor.SettingsRepository
import app.repository.StatsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import settings.SettingsRepositoryImpl
import settings.StatsRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun settingsRepository(impl: SettingsRepositoryImpl): SettingsRepository

    @Binds
    abstract fun statsRepository(impl: StatsRepositoryImpl): StatsRepository
}
