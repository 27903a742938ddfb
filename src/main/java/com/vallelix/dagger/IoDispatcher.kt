package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the CoroutineDispatcher meant for blocking IO work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
