/*
 * Supplies the chat-bot ReactionTypeProvider from the static ReactionModule.INSTANCE, so the
 * factory needs no module object and holds no state.
 */
package com.vallelix.dagger.modules;

import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactionModule_ProvideChatBotReactionTypeProviderFactory implements Provider<ReactionTypeProvider> {
  @Override
  public ReactionTypeProvider get() {
    return provideChatBotReactionTypeProvider();
  }

  public static ReactionModule_ProvideChatBotReactionTypeProviderFactory create() {
    // Every create() returns the same factory, built once by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ReactionTypeProvider provideChatBotReactionTypeProvider() {
    return Preconditions.checkNotNullFromProvides(ReactionModule.INSTANCE.provideChatBotReactionTypeProvider());
  }

  /**
   * The nested class is initialized on first access, so the JVM builds the factory lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    static final ReactionModule_ProvideChatBotReactionTypeProviderFactory INSTANCE = new ReactionModule_ProvideChatBotReactionTypeProviderFactory();
  }
}
