package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * StreamReactions instance that is used for ChatBot messages only.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChatBotStreamReactionsFactory
