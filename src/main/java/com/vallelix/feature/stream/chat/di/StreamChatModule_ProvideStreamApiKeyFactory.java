/*
 * Produces the chat API key as a String from the app Environment and a StreamApiKeyProvider, by
 * delegating to StreamChatModule.INSTANCE.provideStreamApiKey; both inputs are resolved on each
 * get() call.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.Environment;
import com.vallelix.feature.stream.chat.StreamApiKeyProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposed as a plain Provider<String>; that String is the last argument the ChatClient factory
 * passes to provideChatClient.
 */
public final class StreamChatModule_ProvideStreamApiKeyFactory implements Provider<String> {
  private final Provider<Environment> environmentProvider;

  private final Provider<StreamApiKeyProvider> streamApiKeyProvider;

  private StreamChatModule_ProvideStreamApiKeyFactory(Provider<Environment> environmentProvider,
      Provider<StreamApiKeyProvider> streamApiKeyProvider) {
    this.environmentProvider = environmentProvider;
    this.streamApiKeyProvider = streamApiKeyProvider;
  }

  @Override
  public String get() {
    return provideStreamApiKey(environmentProvider.get(), streamApiKeyProvider.get());
  }

  public static StreamChatModule_ProvideStreamApiKeyFactory create(
      Provider<Environment> environmentProvider,
      Provider<StreamApiKeyProvider> streamApiKeyProvider) {
    return new StreamChatModule_ProvideStreamApiKeyFactory(environmentProvider, streamApiKeyProvider);
  }

  public static String provideStreamApiKey(Environment environment,
      StreamApiKeyProvider streamApiKeyProvider) {
    // A null key throws NullPointerException here rather than reaching ChatClient setup.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStreamApiKey(environment, streamApiKeyProvider));
  }
}
