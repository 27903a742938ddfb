package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the Rx Scheduler meant for CPU-bound work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ComputationScheduler
