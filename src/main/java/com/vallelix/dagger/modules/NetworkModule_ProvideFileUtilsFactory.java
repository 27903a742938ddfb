/*
 * Supplies FileUtils by calling the module's no-argument provideFileUtils, with no other
 * dependencies, and checking that the result is not null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.util.FileUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideFileUtilsFactory implements Provider<FileUtils> {
  private final NetworkModule module;

  private NetworkModule_ProvideFileUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FileUtils get() {
    // No caching here: each call goes back to the module.
    return provideFileUtils(module);
  }

  public static NetworkModule_ProvideFileUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFileUtilsFactory(module);
  }

  public static FileUtils provideFileUtils(NetworkModule module) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFileUtils());
  }
}
