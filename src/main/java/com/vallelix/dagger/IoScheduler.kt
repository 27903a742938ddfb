package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the Rx Scheduler meant for blocking IO work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoScheduler
