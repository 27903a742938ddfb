package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Qualifier for the ReactionTypeProvider used for ChatBot messages.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChatBotReactionTypeProvider
