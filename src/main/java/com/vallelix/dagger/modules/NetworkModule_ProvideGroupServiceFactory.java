/*
 * Hands out GroupService instances: get() resolves a Retrofit from its provider, the module's
 * provideGroupService builds the service, and the service is checked for null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.GroupService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideGroupServiceFactory implements Provider<GroupService> {
  private final NetworkModule module;

  // Looked up lazily, once per get() call.
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideGroupServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupService get() {
    return provideGroupService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGroupServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGroupServiceFactory(module, retrofitProvider);
  }

  public static GroupService provideGroupService(NetworkModule module, Retrofit retrofit) {
    // Usable without a factory object when a Retrofit is already at hand; throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(module.provideGroupService(retrofit));
  }
}
