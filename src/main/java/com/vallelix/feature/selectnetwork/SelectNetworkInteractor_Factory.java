/*
 * Creates SelectNetworkInteractor objects from three providers: the who-am-i use case, the local
 * feature-toggle repository and the logger. create stores the providers, get() resolves each one
 * once per call and forwards the values to newInstance, and newInstance calls the interactor
 * constructor, so each get() returns a new interactor.
 */
package com.vallelix.feature.selectnetwork;

import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.usecase.GetWhoAmIUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class SelectNetworkInteractor_Factory implements Provider<SelectNetworkInteractor> {
  private final Provider<GetWhoAmIUseCase> getWhoAmIUseCaseProvider;

  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private SelectNetworkInteractor_Factory(Provider<GetWhoAmIUseCase> getWhoAmIUseCaseProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.getWhoAmIUseCaseProvider = getWhoAmIUseCaseProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SelectNetworkInteractor get() {
    return newInstance(getWhoAmIUseCaseProvider.get(), localFeatureToggleRepositoryProvider.get(), loggerProvider.get());
  }

  public static SelectNetworkInteractor_Factory create(
      Provider<GetWhoAmIUseCase> getWhoAmIUseCaseProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new SelectNetworkInteractor_Factory(getWhoAmIUseCaseProvider, localFeatureToggleRepositoryProvider, loggerProvider);
  }

  /**
   * Can be called with ready instances, skipping the providers entirely.
   */
  public static SelectNetworkInteractor newInstance(GetWhoAmIUseCase getWhoAmIUseCase,
      LocalFeatureToggleRepository localFeatureToggleRepository, Logger logger) {
    return new SelectNetworkInteractor(getWhoAmIUseCase, localFeatureToggleRepository, logger);
  }
}
