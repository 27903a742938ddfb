/*
 * Tells Hilt how to build a PushRegistrar from the device update use case, storage, push provider,
 * logger, failure tracker and a coroutine scope.
 */
package com.vallelix.dagger.modules

import com.vallelix.controller.push.PushProvider
import com.vallelix.controller.push.PushRegistrar
import com.vallelix.controller.push.PushRegistrationFailureTracker
import com.vallelix.dagger.ApplicationScope
import com.vallelix.usecase.UpdateDeviceUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class PushModule {

    /**
     * The scope is the ApplicationScope one from DispatcherModule, a SupervisorJob on the default
     * dispatcher. Without a scope annotation, Dagger creates a new registrar for each injection.
     */
    @Provides
    fun providePushRegistrar(
        updateDeviceUseCase: UpdateDeviceUseCase,
        sharedStorageUtils: SharedStorageUtils,
        pushProvider: PushProvider,
        logger: Logger,
        failureTracker: PushRegistrationFailureTracker,
        @ApplicationScope coroutineScope: CoroutineScope,
    ) = PushRegistrar(updateDeviceUseCase, sharedStorageUtils, pushProvider, logger, failureTracker, coroutineScope)
}
