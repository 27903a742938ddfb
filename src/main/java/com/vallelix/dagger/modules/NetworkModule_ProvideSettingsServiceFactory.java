/*
 * Supplies a SettingsService by pulling a Retrofit from the stored provider on every get() and
 * passing it to the static provideSettingsService. That method calls the module and rejects a null
 * return. No built service is kept here between calls.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.SettingsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSettingsServiceFactory implements Provider<SettingsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSettingsServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsService get() {
    return provideSettingsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSettingsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSettingsServiceFactory(module, retrofitProvider);
  }

  public static SettingsService provideSettingsService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsService(retrofit));
  }
}
