/*
 * Builds StreamCredentialsRepository objects from a shared-storage utility and a logger. create()
 * only stores the two providers, and nothing is resolved until get() runs; each get() then fetches
 * both values and passes them to newInstance, which calls the constructor.
 */
package com.vallelix.feature.stream.chat.auth;

import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class StreamCredentialsRepository_Factory implements Provider<StreamCredentialsRepository> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private StreamCredentialsRepository_Factory(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Logger> loggerProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamCredentialsRepository get() {
    return newInstance(sharedStorageUtilsProvider.get(), loggerProvider.get());
  }

  public static StreamCredentialsRepository_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {
    return new StreamCredentialsRepository_Factory(sharedStorageUtilsProvider, loggerProvider);
  }

  /**
   * Usable without providers, for example in tests; the arguments go straight to the constructor
   * in the same order.
   */
  public static StreamCredentialsRepository newInstance(SharedStorageUtils sharedStorageUtils,
      Logger logger) {
    return new StreamCredentialsRepository(sharedStorageUtils, logger);
  }
}
