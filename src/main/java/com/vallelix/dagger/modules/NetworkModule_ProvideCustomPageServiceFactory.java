/*
 * Supplies CustomPageService instances: get() takes a Retrofit from its provider, the module's
 * provideCustomPageService turns it into the service, and that service is then checked for null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.CustomPageService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCustomPageServiceFactory implements Provider<CustomPageService> {
  private final NetworkModule module;

  // Held as a provider, so the Retrofit is not requested until get() is called.
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCustomPageServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomPageService get() {
    return provideCustomPageService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCustomPageServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCustomPageServiceFactory(module, retrofitProvider);
  }

  public static CustomPageService provideCustomPageService(NetworkModule module, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(module.provideCustomPageService(retrofit));
  }
}
