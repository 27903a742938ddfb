package com.vallelix.dagger.modules

import com.vallelix.Environment
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.service.emitter.EmitterSocketImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the socket client that receives live updates from the environment's emitter.
 */
@Module
@InstallIn(SingletonComponent::class)
object EmitterModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideEmitterSocket(environment: Environment): EmitterSocket = EmitterSocketImpl(environment.emitterUrl)
}
