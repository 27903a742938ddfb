package com.vallelix.dagger.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.Clock

/**
 * Provides the [Clock] that time-dependent code reads; tests can substitute the module.
 */
@Module
@InstallIn(SingletonComponent::class)
class ClockModule {

    @Provides
    fun providesClock(): Clock = Clock.systemDefaultZone()
}
