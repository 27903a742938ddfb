/*
 * Supplies the chat SDK's StreamOfflinePluginFactory from an Android Context by delegating to
 * StreamChatModule.INSTANCE; each get() resolves the Context and calls the module again.
 */
package com.vallelix.feature.stream.chat.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory;

public final class StreamChatModule_ProvideOfflinePluginFactoryFactory implements Provider<StreamOfflinePluginFactory> {
  private final Provider<Context> contextProvider;

  private StreamChatModule_ProvideOfflinePluginFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamOfflinePluginFactory get() {
    return provideOfflinePluginFactory(contextProvider.get());
  }

  public static StreamChatModule_ProvideOfflinePluginFactoryFactory create(
      Provider<Context> contextProvider) {
    return new StreamChatModule_ProvideOfflinePluginFactoryFactory(contextProvider);
  }

  /**
   * A null plugin factory from the module throws NullPointerException here; the result is one of
   * the inputs the ChatClient factory takes.
   */
  public static StreamOfflinePluginFactory provideOfflinePluginFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideOfflinePluginFactory(context));
  }
}
