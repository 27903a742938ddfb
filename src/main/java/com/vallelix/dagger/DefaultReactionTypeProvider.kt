package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the default ReactionTypeProvider.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultReactionTypeProvider
