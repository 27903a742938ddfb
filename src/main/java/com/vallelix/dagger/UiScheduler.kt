package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the Rx Scheduler that runs on the main thread.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UiScheduler
