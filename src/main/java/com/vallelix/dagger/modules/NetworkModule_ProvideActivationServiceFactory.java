/*
 * Supplies an ActivationService that NetworkModule builds from a Retrofit instance. Each get()
 * resolves Retrofit from its provider, then the static provideActivationService calls the module
 * and turns a null result into a NullPointerException.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.ActivationService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideActivationServiceFactory implements Provider<ActivationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideActivationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivationService get() {
    return provideActivationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideActivationServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideActivationServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so callers that hold a module and a Retrofit can get the same null-checked service
   * without creating a factory.
   */
  public static ActivationService provideActivationService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationService(retrofit));
  }
}
