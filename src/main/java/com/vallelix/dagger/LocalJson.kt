package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * A custom Dagger Qualifier for the LocalJson Json
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LocalJson
