package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the Rx Scheduler used to time and debounce work, such as database update triggers.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TimerScheduler
