package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the Rx Scheduler that starts a new thread for each unit of work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NewThreadScheduler
