package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * StreamReactions instance that is used for regular feeds and messages.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultStreamReactionsFactory
