/*
 * Creates AcceptActivityControlStatementUseCase objects from an ActivityControlService provider
 * and a LockoutRepository provider. create stores the providers without resolving them. Each get()
 * asks the service provider first, then the repository provider, and passes both values to
 * newInstance, which calls the constructor. Only the two providers are kept between calls, so
 * every get() returns a newly constructed use case.
 */
package com.vallelix.feature.activitycontrol.usecase;

import com.vallelix.api.webservice.ActivityControlService;
import com.vallelix.feature.activitycontrol.LockoutRepository;

import dagger.internal.Provider;

public final class AcceptActivityControlStatementUseCase_Factory implements Provider<AcceptActivityControlStatementUseCase> {
  private final Provider<ActivityControlService> activityControlServiceProvider;

  /**
   * The GetActivityControlUseCase and CheckIsUserLockedOutUseCase factories also depend on
   * LockoutRepository. Whether they all receive one shared instance is decided by the provider
   * binding, not by this class.
   */
  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  private AcceptActivityControlStatementUseCase_Factory(
      Provider<ActivityControlService> activityControlServiceProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    this.activityControlServiceProvider = activityControlServiceProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
  }

  @Override
  public AcceptActivityControlStatementUseCase get() {
    return newInstance(activityControlServiceProvider.get(), lockoutRepositoryProvider.get());
  }

  public static AcceptActivityControlStatementUseCase_Factory create(
      Provider<ActivityControlService> activityControlServiceProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    return new AcceptActivityControlStatementUseCase_Factory(activityControlServiceProvider, lockoutRepositoryProvider);
  }

  public static AcceptActivityControlStatementUseCase newInstance(
      ActivityControlService activityControlService, LockoutRepository lockoutRepository) {
    return new AcceptActivityControlStatementUseCase(activityControlService, lockoutRepository);
  }
}
