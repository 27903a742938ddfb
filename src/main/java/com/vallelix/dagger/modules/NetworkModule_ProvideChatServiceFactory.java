/*
 * Produces ChatService for the dependency graph by feeding a Retrofit from its provider into the
 * module's provideChatService, with a null check on the result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.ChatService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideChatServiceFactory implements Provider<ChatService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideChatServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatService get() {
    // Every call re-resolves the Retrofit and re-invokes the module; any reuse of instances
    // depends on those providers.
    return provideChatService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideChatServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChatServiceFactory(module, retrofitProvider);
  }

  public static ChatService provideChatService(NetworkModule module, Retrofit retrofit) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideChatService(retrofit));
  }
}
