/*
 * Supplies a ReactionTypeProvider through provideReactionTypeProvider on ReactionModule.INSTANCE.
 * create() hands out one shared, stateless factory kept in a lazily initialized holder class.
 */
package com.vallelix.dagger.modules;

import com.vallelix.module.data.model.domain.reaction.ReactionTypeProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactionModule_ProvideReactionTypeProviderFactory implements Provider<ReactionTypeProvider> {
  @Override
  public ReactionTypeProvider get() {
    return provideReactionTypeProvider();
  }

  public static ReactionModule_ProvideReactionTypeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReactionTypeProvider provideReactionTypeProvider() {
    // Unlike the chat-bot variant, this calls provideReactionTypeProvider; a null from it throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ReactionModule.INSTANCE.provideReactionTypeProvider());
  }

  private static final class InstanceHolder {
    static final ReactionModule_ProvideReactionTypeProviderFactory INSTANCE = new ReactionModule_ProvideReactionTypeProviderFactory();
  }
}
