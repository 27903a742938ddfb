package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the CoroutineDispatcher meant for CPU-bound work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
