/*
 * Creates ExternalAppRouterViewModel objects from one interactor provider: get asks the provider
 * for an interactor and passes it to newInstance, and the private constructor leaves create as the
 * way to obtain a factory.
 */
package com.vallelix.feature.moremenu.navigation.apps;

import dagger.internal.Provider;

public final class ExternalAppRouterViewModel_Factory implements Provider<ExternalAppRouterViewModel> {
  private final Provider<ExternalAppRouterInteractor> interactorProvider;

  private ExternalAppRouterViewModel_Factory(Provider<ExternalAppRouterInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ExternalAppRouterViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static ExternalAppRouterViewModel_Factory create(
      Provider<ExternalAppRouterInteractor> interactorProvider) {
    return new ExternalAppRouterViewModel_Factory(interactorProvider);
  }

  /**
   * Bypasses providers entirely for callers that already hold an interactor.
   */
  public static ExternalAppRouterViewModel newInstance(ExternalAppRouterInteractor interactor) {
    return new ExternalAppRouterViewModel(interactor);
  }
}
