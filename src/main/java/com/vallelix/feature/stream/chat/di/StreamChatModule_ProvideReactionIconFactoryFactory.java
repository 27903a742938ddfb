/*
 * Supplies the ReactionIconFactory held by StreamChatModule.INSTANCE. Both get and the static
 * provideReactionIconFactory call the module's method, while create returns one shared factory
 * object kept in InstanceHolder.
 */
package com.vallelix.feature.stream.chat.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.compose.ui.util.ReactionIconFactory;

public final class StreamChatModule_ProvideReactionIconFactoryFactory implements Provider<ReactionIconFactory> {
  @Override
  public ReactionIconFactory get() {
    return provideReactionIconFactory();
  }

  public static StreamChatModule_ProvideReactionIconFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReactionIconFactory provideReactionIconFactory() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // ReactionIconFactory from this path.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideReactionIconFactory());
  }

  private static final class InstanceHolder {
    static final StreamChatModule_ProvideReactionIconFactoryFactory INSTANCE = new StreamChatModule_ProvideReactionIconFactoryFactory();
  }
}
