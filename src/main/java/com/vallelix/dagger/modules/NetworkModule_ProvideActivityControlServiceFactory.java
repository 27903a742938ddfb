/*
 * Supplies an ActivityControlService to the dependency graph by handing a Retrofit instance,
 * pulled from another provider, to the module's provideActivityControlService method and rejecting
 * a null result. Nothing is cached here, so each get() call asks the module again.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.ActivityControlService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideActivityControlServiceFactory implements Provider<ActivityControlService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideActivityControlServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityControlService get() {
    // Resolves the Retrofit dependency at each call rather than at construction.
    return provideActivityControlService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideActivityControlServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideActivityControlServiceFactory(module, retrofitProvider);
  }

  public static ActivityControlService provideActivityControlService(NetworkModule module,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideActivityControlService(retrofit));
  }
}
