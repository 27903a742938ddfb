/*
 * Supplies StreamChatComponentFactory from StreamChatModule.INSTANCE with no inputs; create()
 * returns one shared factory, while each get() calls the module method again.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.feature.stream.chat.ui.composable.StreamChatComponentFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamChatModule_ProvideStreamChatComponentFactoryFactory implements Provider<StreamChatComponentFactory> {
  @Override
  public StreamChatComponentFactory get() {
    return provideStreamChatComponentFactory();
  }

  public static StreamChatModule_ProvideStreamChatComponentFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamChatComponentFactory provideStreamChatComponentFactory() {
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStreamChatComponentFactory());
  }

  /**
   * JVM class initialization runs once, on the first create() call, so every caller gets the same
   * instance.
   */
  private static final class InstanceHolder {
    static final StreamChatModule_ProvideStreamChatComponentFactoryFactory INSTANCE = new StreamChatModule_ProvideStreamChatComponentFactoryFactory();
  }
}
