/*
 * Builds GroupOptionsInteractor objects from a CoroutineDispatcher provider and a
 * GetGroupOptionsUseCase provider. create stores both providers, and get resolves them at call
 * time and hands the values to newInstance, dispatcher first, in the constructor's parameter
 * order.
 */
package com.vallelix.feature.options.group;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupOptionsInteractor_Factory implements Provider<GroupOptionsInteractor> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider;

  private GroupOptionsInteractor_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getGroupOptionsUseCaseProvider = getGroupOptionsUseCaseProvider;
  }

  @Override
  public GroupOptionsInteractor get() {
    return newInstance(ioDispatcherProvider.get(), getGroupOptionsUseCaseProvider.get());
  }

  public static GroupOptionsInteractor_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider) {
    return new GroupOptionsInteractor_Factory(ioDispatcherProvider, getGroupOptionsUseCaseProvider);
  }

  /**
   * Needs no provider, so code that already holds both dependencies can build the interactor
   * directly; the arguments must match the constructor's order.
   */
  public static GroupOptionsInteractor newInstance(CoroutineDispatcher ioDispatcher,
      GetGroupOptionsUseCase getGroupOptionsUseCase) {
    return new GroupOptionsInteractor(ioDispatcher, getGroupOptionsUseCase);
  }
}
