/*
 * Supplies a MessageService by resolving a Retrofit through its provider and handing it to the
 * module via the static provideMessageService, which throws if the module returns null. The
 * factory holds only the module and the provider and keeps no built service.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMessageServiceFactory implements Provider<MessageService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMessageServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageService get() {
    // The Retrofit is resolved on each call; whether it is the same object each time depends on
    // the provider passed to create.
    return provideMessageService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMessageServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMessageServiceFactory(module, retrofitProvider);
  }

  public static MessageService provideMessageService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageService(retrofit));
  }
}
