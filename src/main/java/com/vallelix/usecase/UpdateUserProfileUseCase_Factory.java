/*
 * Supplies UpdateUserProfileUseCase objects from an RxJava scheduler, a user lookup use case and
 * the user web service. The same use case is also a dependency of the translation preference
 * factory in this package.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.UserService;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class UpdateUserProfileUseCase_Factory implements Provider<UpdateUserProfileUseCase> {
  /**
   * An RxJava 3 Scheduler; which scheduler arrives depends on the binding that provides it.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UserService> userServiceProvider;

  private UpdateUserProfileUseCase_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UserService> userServiceProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Resolves the scheduler, user lookup and service providers in that order and builds a new use
   * case.
   */
  @Override
  public UpdateUserProfileUseCase get() {
    return newInstance(ioSchedulerProvider.get(), getUserUseCaseProvider.get(), userServiceProvider.get());
  }

  public static UpdateUserProfileUseCase_Factory create(
      Provider<Scheduler> ioSchedulerProvider, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UserService> userServiceProvider) {
    return new UpdateUserProfileUseCase_Factory(ioSchedulerProvider, getUserUseCaseProvider, userServiceProvider);
  }

  public static UpdateUserProfileUseCase newInstance(Scheduler ioScheduler,
      GetUserUseCase getUserUseCase, UserService userService) {
    return new UpdateUserProfileUseCase(ioScheduler, getUserUseCase, userService);
  }
}
