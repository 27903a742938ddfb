/*
 * Supplies FeaturedService: the Retrofit from the injected provider goes into the module's
 * provideFeaturedService, and the service it returns is checked for null before it is handed out.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.FeaturedService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideFeaturedServiceFactory implements Provider<FeaturedService> {
  private final NetworkModule module;

  // Source of the Retrofit; it is queried on every get() rather than once at construction.
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFeaturedServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturedService get() {
    return provideFeaturedService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideFeaturedServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeaturedServiceFactory(module, retrofitProvider);
  }

  public static FeaturedService provideFeaturedService(NetworkModule module, Retrofit retrofit) {
    // NullPointerException is raised here if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideFeaturedService(retrofit));
  }
}
