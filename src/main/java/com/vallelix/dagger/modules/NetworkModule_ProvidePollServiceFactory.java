/*
 * Supplies a PollService: get() takes a Retrofit from its provider and hands it with the module to
 * the static providePollService, which calls the module and throws if it returns null. Nothing is
 * cached, so each get() asks the module anew.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.PollService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePollServiceFactory implements Provider<PollService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePollServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollService get() {
    return providePollService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePollServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePollServiceFactory(module, retrofitProvider);
  }

  public static PollService providePollService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePollService(retrofit));
  }
}
