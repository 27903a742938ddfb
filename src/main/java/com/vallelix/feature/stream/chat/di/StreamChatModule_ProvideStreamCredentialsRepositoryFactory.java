/*
 * Supplies StreamCredentialsRepository through StreamChatModule.INSTANCE from shared storage
 * utilities and a logger, resolving both on each get() call.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * StreamCredentialsRepository_Factory yields the same type from the same two inputs by calling the
 * constructor directly; this one goes through the module method and adds a null check.
 */
public final class StreamChatModule_ProvideStreamCredentialsRepositoryFactory implements Provider<StreamCredentialsRepository> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private StreamChatModule_ProvideStreamCredentialsRepositoryFactory(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamCredentialsRepository get() {
    return provideStreamCredentialsRepository(sharedStorageUtilsProvider.get(), loggerProvider.get());
  }

  public static StreamChatModule_ProvideStreamCredentialsRepositoryFactory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {
    return new StreamChatModule_ProvideStreamCredentialsRepositoryFactory(sharedStorageUtilsProvider, loggerProvider);
  }

  public static StreamCredentialsRepository provideStreamCredentialsRepository(
      SharedStorageUtils sharedStorageUtils, Logger logger) {
    // A null repository from the module throws NullPointerException; this repository type is the
    // first input that StreamTokenProvider_Factory takes.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStreamCredentialsRepository(sharedStorageUtils, logger));
  }
}
