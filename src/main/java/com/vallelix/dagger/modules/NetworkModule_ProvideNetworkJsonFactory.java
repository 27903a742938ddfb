/*
 * Supplies the kotlinx Json instance by asking the module on every get(), with no other
 * dependencies. The static provideNetworkJson throws rather than passing on a null from the
 * module.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class NetworkModule_ProvideNetworkJsonFactory implements Provider<Json> {
  private final NetworkModule module;

  private NetworkModule_ProvideNetworkJsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideNetworkJson(module);
  }

  public static NetworkModule_ProvideNetworkJsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkJsonFactory(module);
  }

  public static Json provideNetworkJson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkJson());
  }
}
