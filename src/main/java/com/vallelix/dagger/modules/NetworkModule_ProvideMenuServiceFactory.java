/*
 * Supplies a MenuService: get() takes a Retrofit from the injected provider and passes it, with
 * the module, to the static provideMenuService. That method calls the module and rejects a null
 * result. Nothing is cached here, so every get() calls the module again.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.MenuService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMenuServiceFactory implements Provider<MenuService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMenuServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuService get() {
    return provideMenuService(module, retrofitProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory from outside the
   * class.
   */
  public static NetworkModule_ProvideMenuServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMenuServiceFactory(module, retrofitProvider);
  }

  public static MenuService provideMenuService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuService(retrofit));
  }
}
