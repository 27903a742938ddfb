/*
 * Gives Dagger LoadActivityControlStatementUseCase instances built from one ActivityControlService
 * provider, through the usual create, get and newInstance path.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.ActivityControlService;

import dagger.internal.Provider;

public final class LoadActivityControlStatementUseCase_Factory implements Provider<LoadActivityControlStatementUseCase> {
  private final Provider<ActivityControlService> activityControlServiceProvider;

  private LoadActivityControlStatementUseCase_Factory(
      Provider<ActivityControlService> activityControlServiceProvider) {
    this.activityControlServiceProvider = activityControlServiceProvider;
  }

  @Override
  public LoadActivityControlStatementUseCase get() {
    // Resolves the service on every call and wraps it in a new use case; the factory caches
    // neither.
    return newInstance(activityControlServiceProvider.get());
  }

  public static LoadActivityControlStatementUseCase_Factory create(
      Provider<ActivityControlService> activityControlServiceProvider) {
    return new LoadActivityControlStatementUseCase_Factory(activityControlServiceProvider);
  }

  /**
   * A caller that already has a service can use this to skip the provider.
   */
  public static LoadActivityControlStatementUseCase newInstance(
      ActivityControlService activityControlService) {
    return new LoadActivityControlStatementUseCase(activityControlService);
  }
}
