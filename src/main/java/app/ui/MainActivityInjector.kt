package app.ui

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/** MainActivity's entry point into its Hilt activity component. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface MainActivityInjector
