/*
 * Dagger provider that builds a MarkAlertReadUseCase from an AlertRepository provider, resolving
 * the repository only when get is called.
 */
package com.vallelix.feature.alerts.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Provider;

public final class MarkAlertReadUseCase_Factory implements Provider {
  private final Provider<AlertRepository> repositoryProvider;

  private MarkAlertReadUseCase_Factory(Provider<AlertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkAlertReadUseCase get() {
    // Asks the provider again on every call, so each get returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static MarkAlertReadUseCase_Factory create(Provider<AlertRepository> repositoryProvider) {
    return new MarkAlertReadUseCase_Factory(repositoryProvider);
  }

  public static MarkAlertReadUseCase newInstance(AlertRepository repository) {
    return new MarkAlertReadUseCase(repository);
  }
}
