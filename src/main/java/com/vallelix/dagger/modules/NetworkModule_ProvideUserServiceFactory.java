/*
 * Supplies the UserService binding. get first asks the Retrofit provider for an instance, then
 * passes it through the static provideUserService to NetworkModule.provideUserService, which must
 * not return null. Because the constructor is private, create is the only way to build the
 * factory.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.UserService;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UserService from NetworkModule.provideUserService.
 */
public final class NetworkModule_ProvideUserServiceFactory implements Provider<UserService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideUserServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // Retrofit is fetched here on each get, not at construction, so the factory can be built
    // before a Retrofit instance exists.
    return provideUserService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module throws here.
   */
  public static UserService provideUserService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
