package com.vallelix.dagger.modules

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.NewThreadScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.dagger.UiScheduler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A Dagger Module that provides the RxJava Schedulers, so tests can replace them.
 */
@Module
@InstallIn(SingletonComponent::class)
object RxModule {

    @JvmStatic
    @IoScheduler
    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @JvmStatic
    @UiScheduler
    @Provides
    fun provideUiScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    @ComputationScheduler
    @Provides
    fun computationScheduler(): Scheduler = Schedulers.computation()

    /**
     * Timed operators (debounce, delay) run on the computation scheduler, which is also RxJava's
     * default for them.
     */
    @JvmStatic
    @TimerScheduler
    @Provides
    fun provideTimerScheduler(): Scheduler = Schedulers.computation()

    @JvmStatic
    @NewThreadScheduler
    @Provides
    fun provideNewThreadScheduler(): Scheduler = Schedulers.newThread()
}
