/*
 * Dagger provider for MarkAlertsReadUseCase; create wraps an AlertRepository provider and get
 * builds the use case from it.
 */
package com.vallelix.feature.alerts.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Provider;

public final class MarkAlertsReadUseCase_Factory implements Provider {
  private final Provider<AlertRepository> repositoryProvider;

  private MarkAlertsReadUseCase_Factory(Provider<AlertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkAlertsReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkAlertsReadUseCase_Factory create(
      Provider<AlertRepository> repositoryProvider) {
    return new MarkAlertsReadUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository, for callers that already hold one and need no
   * provider.
   */
  public static MarkAlertsReadUseCase newInstance(AlertRepository repository) {
    return new MarkAlertsReadUseCase(repository);
  }
}
