/*
 * Supplies a kotlinx.serialization Json instance by calling the module's no-argument
 * provideLocalJson and rejecting a null result.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideLocalJsonFactory implements Provider<Json> {
  private final NetworkModule module;

  private NetworkModule_ProvideLocalJsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // Needs no other dependency; each call defers to the module again.
    return provideLocalJson(module);
  }

  public static NetworkModule_ProvideLocalJsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLocalJsonFactory(module);
  }

  public static Json provideLocalJson(NetworkModule module) {
    // Throws NullPointerException on a null Json.
    return Preconditions.checkNotNullFromProvides(module.provideLocalJson());
  }
}
