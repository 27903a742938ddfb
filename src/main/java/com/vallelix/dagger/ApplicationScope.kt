package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * A custom Dagger Qualifier for a CoroutineScope
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
