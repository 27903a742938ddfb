/*
 * Builds an AppsService for injection: get() fetches a Retrofit from its provider and passes it,
 * with the module, to the static provideAppsService, which rejects null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.AppsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAppsServiceFactory implements Provider<AppsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAppsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppsService get() {
    return provideAppsService(module, retrofitProvider.get());
  }

  // The constructor is private, so instances are made only through this method.
  public static NetworkModule_ProvideAppsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAppsServiceFactory(module, retrofitProvider);
  }

  public static AppsService provideAppsService(NetworkModule module, Retrofit retrofit) {
    // The module's method returns the service; checkNotNullFromProvides throws
    // NullPointerException on null rather than let null reach the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppsService(retrofit));
  }
}
