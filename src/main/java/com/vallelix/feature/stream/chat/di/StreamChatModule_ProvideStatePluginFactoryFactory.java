/*
 * Supplies the chat SDK's StreamStatePluginFactory from an Android Context via
 * StreamChatModule.INSTANCE, resolving the Context again on every get() call.
 */
package com.vallelix.feature.stream.chat.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory;

public final class StreamChatModule_ProvideStatePluginFactoryFactory implements Provider<StreamStatePluginFactory> {
  private final Provider<Context> contextProvider;

  private StreamChatModule_ProvideStatePluginFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamStatePluginFactory get() {
    return provideStatePluginFactory(contextProvider.get());
  }

  public static StreamChatModule_ProvideStatePluginFactoryFactory create(
      Provider<Context> contextProvider) {
    return new StreamChatModule_ProvideStatePluginFactoryFactory(contextProvider);
  }

  /**
   * Callable without a provider; a null from the module method throws NullPointerException, and
   * the result feeds the ChatClient factory next to the offline plugin factory.
   */
  public static StreamStatePluginFactory provideStatePluginFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStatePluginFactory(context));
  }
}
