/*
 * Builds ExternalAppRouterInteractor objects for Dagger from three providers: an app entry use
 * case, the shared storage helper and a coroutine dispatcher. Every get call reads all three
 * providers again and passes the values to newInstance, which calls the constructor directly.
 */
package com.vallelix.feature.moremenu.navigation.apps;

import com.vallelix.usecase.GetAppEntryUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExternalAppRouterInteractor_Factory implements Provider<ExternalAppRouterInteractor> {
  private final Provider<GetAppEntryUseCase> getAppEntryUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private ExternalAppRouterInteractor_Factory(Provider<GetAppEntryUseCase> getAppEntryUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getAppEntryUseCaseProvider = getAppEntryUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExternalAppRouterInteractor get() {
    // Argument order must match the interactor's constructor; each call yields a new interactor,
    // while whether the dependencies inside are shared depends on how their providers are bound.
    return newInstance(getAppEntryUseCaseProvider.get(), sharedStorageUtilsProvider.get(), dispatcherProvider.get());
  }

  public static ExternalAppRouterInteractor_Factory create(
      Provider<GetAppEntryUseCase> getAppEntryUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExternalAppRouterInteractor_Factory(getAppEntryUseCaseProvider, sharedStorageUtilsProvider, dispatcherProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build an interactor without
   * a factory.
   */
  public static ExternalAppRouterInteractor newInstance(GetAppEntryUseCase getAppEntryUseCase,
      SharedStorageUtils sharedStorageUtils, CoroutineDispatcher dispatcher) {
    return new ExternalAppRouterInteractor(getAppEntryUseCase, sharedStorageUtils, dispatcher);
  }
}
