/*
 * Declares a Dagger qualifier annotation, kept in class files by binary retention.
 */
package com.vallelix.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoScope
