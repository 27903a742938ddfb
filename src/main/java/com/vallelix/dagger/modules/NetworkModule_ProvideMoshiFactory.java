/*
 * Builds a Moshi instance for dependency injection by pulling a MoshiAdapterFactories value from
 * its provider and handing it to NetworkModule.provideMoshi on the stored module. The static
 * provideMoshi can also be called directly with ready objects, skipping the providers.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.typeadapter.moshi.MoshiAdapterFactories;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideMoshiFactory implements Provider<Moshi> {
  private final NetworkModule module;

  private final Provider<MoshiAdapterFactories> moshiAdapterFactoriesProvider;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module,
      Provider<MoshiAdapterFactories> moshiAdapterFactoriesProvider) {
    this.module = module;
    this.moshiAdapterFactoriesProvider = moshiAdapterFactoriesProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, moshiAdapterFactoriesProvider.get());
  }

  public static NetworkModule_ProvideMoshiFactory create(NetworkModule module,
      Provider<MoshiAdapterFactories> moshiAdapterFactoriesProvider) {
    return new NetworkModule_ProvideMoshiFactory(module, moshiAdapterFactoriesProvider);
  }

  public static Moshi provideMoshi(NetworkModule instance,
      MoshiAdapterFactories moshiAdapterFactories) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so callers of get() never receive a null Moshi.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshiAdapterFactories));
  }
}
