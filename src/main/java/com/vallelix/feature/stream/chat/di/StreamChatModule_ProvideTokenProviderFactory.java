/*
 * Supplies the chat SDK's TokenProvider interface. get() takes the app's StreamTokenProvider from
 * the single stored provider and hands it to StreamChatModule.INSTANCE.provideTokenProvider, then
 * returns that method's result.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.token.TokenProvider;

public final class StreamChatModule_ProvideTokenProviderFactory implements Provider<TokenProvider> {
  private final Provider<StreamTokenProvider> tokenProvider;

  private StreamChatModule_ProvideTokenProviderFactory(
      Provider<StreamTokenProvider> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public TokenProvider get() {
    return provideTokenProvider(tokenProvider.get());
  }

  public static StreamChatModule_ProvideTokenProviderFactory create(
      Provider<StreamTokenProvider> tokenProvider) {
    return new StreamChatModule_ProvideTokenProviderFactory(tokenProvider);
  }

  public static TokenProvider provideTokenProvider(StreamTokenProvider tokenProvider) {
    // A null result from the module method is turned into a NullPointerException here, so it never
    // reaches whoever injects TokenProvider.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideTokenProvider(tokenProvider));
  }
}
