package com.vallelix.dagger.modules

import com.vallelix.dagger.ApplicationScope
import com.vallelix.dagger.DefaultDispatcher
import com.vallelix.dagger.IoDispatcher
import com.vallelix.dagger.MainDispatcher

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A Dagger Module that provides various CoroutineDispatchers
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * JvmStatic lets Dagger call these provider methods statically on the object.
     */
    @JvmStatic
    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Dispatchers.Main needs a main-dispatcher implementation such as the Android one to be on the
     * classpath.
     */
    @JvmStatic
    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * When injecting a CoroutineScope, specify which dispatcher should be used for executing
     * new coroutines. The injected scope will use a [SupervisorJob] so that any failed coroutine
     * does not affect other coroutines in the same scope.
     *
     * @param defaultDispatcher dispatcher qualified with [DefaultDispatcher]
     */
    @JvmStatic
    @ApplicationScope
    @Provides
    fun providesApplicationScope(
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
    ) = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
