/*
 * Supplies the chat-bot ReactionIconFactory by asking StreamChatModule's shared INSTANCE for it,
 * given a ReactionTypeProvider. Each get() resolves the ReactionTypeProvider and calls the module
 * method again.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;

public final class StreamChatModule_ProvideChatBotReactionIconFactoryFactory implements Provider<ReactionIconFactory> {
  private final Provider<ReactionTypeProvider> reactionTypeProvider;

  private StreamChatModule_ProvideChatBotReactionIconFactoryFactory(
      Provider<ReactionTypeProvider> reactionTypeProvider) {
    this.reactionTypeProvider = reactionTypeProvider;
  }

  @Override
  public ReactionIconFactory get() {
    return provideChatBotReactionIconFactory(reactionTypeProvider.get());
  }

  public static StreamChatModule_ProvideChatBotReactionIconFactoryFactory create(
      Provider<ReactionTypeProvider> reactionTypeProvider) {
    return new StreamChatModule_ProvideChatBotReactionIconFactoryFactory(reactionTypeProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null ReactionIconFactory; the default variant takes the same input and
   * differs only in the module method it calls.
   */
  public static ReactionIconFactory provideChatBotReactionIconFactory(
      ReactionTypeProvider reactionTypeProvider) {
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideChatBotReactionIconFactory(reactionTypeProvider));
  }
}
