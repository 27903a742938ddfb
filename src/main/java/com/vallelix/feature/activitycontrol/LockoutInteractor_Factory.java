/*
 * Assembles LockoutInteractor objects from three Dagger providers: a use case that loads the
 * activity control statement, a use case that accepts it, and a coroutine dispatcher. create only
 * keeps the providers. get() resolves them in that order, one value each, and newInstance forwards
 * them unchanged to the LockoutInteractor constructor. Because newInstance is static and takes
 * plain values, callers that already hold the dependencies can build an interactor without
 * providers.
 */
package com.vallelix.feature.activitycontrol;

import com.vallelix.feature.activitycontrol.usecase.AcceptActivityControlStatementUseCase;
import com.vallelix.usecase.LoadActivityControlStatementUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LockoutInteractor_Factory implements Provider<LockoutInteractor> {
  private final Provider<LoadActivityControlStatementUseCase> loadActivityControlStatementUseCaseProvider;

  private final Provider<AcceptActivityControlStatementUseCase> acceptActivityControlStatementUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LockoutInteractor_Factory(
      Provider<LoadActivityControlStatementUseCase> loadActivityControlStatementUseCaseProvider,
      Provider<AcceptActivityControlStatementUseCase> acceptActivityControlStatementUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadActivityControlStatementUseCaseProvider = loadActivityControlStatementUseCaseProvider;
    this.acceptActivityControlStatementUseCaseProvider = acceptActivityControlStatementUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LockoutInteractor get() {
    // All three providers are called again on every get(). A new interactor therefore shares
    // values with earlier ones only when the providers themselves hand back the same instances.
    return newInstance(loadActivityControlStatementUseCaseProvider.get(), acceptActivityControlStatementUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static LockoutInteractor_Factory create(
      Provider<LoadActivityControlStatementUseCase> loadActivityControlStatementUseCaseProvider,
      Provider<AcceptActivityControlStatementUseCase> acceptActivityControlStatementUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LockoutInteractor_Factory(loadActivityControlStatementUseCaseProvider, acceptActivityControlStatementUseCaseProvider, dispatcherProvider);
  }

  public static LockoutInteractor newInstance(
      LoadActivityControlStatementUseCase loadActivityControlStatementUseCase,
      AcceptActivityControlStatementUseCase acceptActivityControlStatementUseCase,
      CoroutineDispatcher dispatcher) {
    return new LockoutInteractor(loadActivityControlStatementUseCase, acceptActivityControlStatementUseCase, dispatcher);
  }
}
