/*
 * Supplies GetActivityControlUseCase objects built from an ActivityControlService provider and a
 * LockoutRepository provider. These are the same constructor dependencies that
 * AcceptActivityControlStatementUseCase_Factory takes. create stores the providers. get() resolves
 * the service, then the repository, and newInstance passes both to the use case constructor, so
 * each get() yields a new use case.
 */
package com.vallelix.feature.activitycontrol.usecase;

import com.vallelix.api.webservice.ActivityControlService;
import com.vallelix.feature.activitycontrol.LockoutRepository;

import dagger.internal.Provider;

public final class GetActivityControlUseCase_Factory implements Provider<GetActivityControlUseCase> {
  private final Provider<ActivityControlService> activityControlServiceProvider;

  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  private GetActivityControlUseCase_Factory(
      Provider<ActivityControlService> activityControlServiceProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    this.activityControlServiceProvider = activityControlServiceProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
  }

  @Override
  public GetActivityControlUseCase get() {
    // Both providers are called again on every get(). Any change in what they return is therefore
    // picked up by the next use case built.
    return newInstance(activityControlServiceProvider.get(), lockoutRepositoryProvider.get());
  }

  public static GetActivityControlUseCase_Factory create(
      Provider<ActivityControlService> activityControlServiceProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    return new GetActivityControlUseCase_Factory(activityControlServiceProvider, lockoutRepositoryProvider);
  }

  public static GetActivityControlUseCase newInstance(
      ActivityControlService activityControlService, LockoutRepository lockoutRepository) {
    return new GetActivityControlUseCase(activityControlService, lockoutRepository);
  }
}
