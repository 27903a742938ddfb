package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the CoroutineDispatcher that runs on the main thread.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
