/*
 * Supplies two ReactionTypeProvider implementations, one for regular content and one for chatbot
 * messages, told apart only by their qualifier annotations.
 */
package com.vallelix.dagger.modules

import com.vallelix.dagger.ChatBotReactionTypeProvider
import com.vallelix.dagger.DefaultReactionTypeProvider
import com.vallelix.module.data.model.domain.reaction.ChatBotReactionTypeProviderImpl
import com.vallelix.module.data.model.domain.reaction.DefaultReactionTypeProviderImpl
import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ReactionModule {
    /**
     * Consumers must add DefaultReactionTypeProvider at the injection site; this module binds no
     * unqualified ReactionTypeProvider.
     */
    @DefaultReactionTypeProvider
    @Provides
    fun provideReactionTypeProvider(): ReactionTypeProvider =
        DefaultReactionTypeProviderImpl()

    /**
     * Builds a new ChatBotReactionTypeProviderImpl on each injection, because the method carries
     * no scope annotation.
     */
    @ChatBotReactionTypeProvider
    @Provides
    fun provideChatBotReactionTypeProvider(): ReactionTypeProvider =
        ChatBotReactionTypeProviderImpl()
}
