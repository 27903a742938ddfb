/*
 * Supplies the default ReactionIconFactory from StreamChatModule's shared INSTANCE, given a
 * ReactionTypeProvider; each get() resolves that provider and calls the module method again.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;

/**
 * Returns the same ReactionIconFactory type and takes the same input as the chat-bot variant, so
 * the two differ only in which module method they call.
 */
public final class StreamChatModule_ProvideDefaultReactionIconFactoryFactory implements Provider<ReactionIconFactory> {
  private final Provider<ReactionTypeProvider> reactionTypeProvider;

  private StreamChatModule_ProvideDefaultReactionIconFactoryFactory(
      Provider<ReactionTypeProvider> reactionTypeProvider) {
    this.reactionTypeProvider = reactionTypeProvider;
  }

  @Override
  public ReactionIconFactory get() {
    return provideDefaultReactionIconFactory(reactionTypeProvider.get());
  }

  public static StreamChatModule_ProvideDefaultReactionIconFactoryFactory create(
      Provider<ReactionTypeProvider> reactionTypeProvider) {
    return new StreamChatModule_ProvideDefaultReactionIconFactoryFactory(reactionTypeProvider);
  }

  public static ReactionIconFactory provideDefaultReactionIconFactory(
      ReactionTypeProvider reactionTypeProvider) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideDefaultReactionIconFactory(reactionTypeProvider));
  }
}
