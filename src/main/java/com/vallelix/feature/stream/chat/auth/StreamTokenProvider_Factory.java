/*
 * Builds StreamTokenProvider objects from five collaborators: a credentials repository, a use case
 * that fetches a stream token, network and feature-toggle repositories, and a logger. The factory
 * holds one provider per collaborator and resolves none of them until get() is called. Each get()
 * asks every provider for a value and hands the five results to newInstance, which calls the
 * StreamTokenProvider constructor.
 */
package com.vallelix.feature.stream.chat.auth;

import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class StreamTokenProvider_Factory implements Provider<StreamTokenProvider> {
  private final Provider<StreamCredentialsRepository> credentialsRepositoryProvider;

  private final Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Private so instances come only from create(); it only stores the providers, so the factory can
   * exist before any of its dependencies are built.
   */
  private StreamTokenProvider_Factory(
      Provider<StreamCredentialsRepository> credentialsRepositoryProvider,
      Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<Logger> loggerProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.getStreamTokenUsecaseProvider = getStreamTokenUsecaseProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamTokenProvider get() {
    // Providers are queried in the constructor's parameter order; whether the same repository or
    // logger comes back on each call depends on how those providers are scoped, not on this class.
    return newInstance(credentialsRepositoryProvider.get(), getStreamTokenUsecaseProvider.get(), networkRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), loggerProvider.get());
  }

  public static StreamTokenProvider_Factory create(
      Provider<StreamCredentialsRepository> credentialsRepositoryProvider,
      Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<Logger> loggerProvider) {
    return new StreamTokenProvider_Factory(credentialsRepositoryProvider, getStreamTokenUsecaseProvider, networkRepositoryProvider, featureToggleRepositoryCoProvider, loggerProvider);
  }

  /**
   * Argument order must match the StreamTokenProvider constructor exactly, since all five values
   * are passed by position.
   */
  public static StreamTokenProvider newInstance(StreamCredentialsRepository credentialsRepository,
      GetStreamTokenUseCase getStreamTokenUseCase, NetworkRepositoryCo networkRepository,
      FeatureToggleRepositoryCo featureToggleRepository, Logger logger) {
    return new StreamTokenProvider(credentialsRepository, getStreamTokenUseCase, networkRepository, featureToggleRepository, logger);
  }
}
