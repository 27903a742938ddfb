/*
 * Supplies JourneyDetailViewModel instances from a single JourneyDetailInteractor provider; get()
 * reads it and delegates to newInstance, which calls the constructor.
 */
package com.vallelix.feature.journeys.detail;

import dagger.internal.Provider;

public final class JourneyDetailViewModel_Factory implements Provider<JourneyDetailViewModel> {
  private final Provider<JourneyDetailInteractor> interactorProvider;

  private JourneyDetailViewModel_Factory(Provider<JourneyDetailInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public JourneyDetailViewModel get() {
    // A new view model is built on every call, even when the provider returns the same interactor
    // each time.
    return newInstance(interactorProvider.get());
  }

  public static JourneyDetailViewModel_Factory create(
      Provider<JourneyDetailInteractor> interactorProvider) {
    return new JourneyDetailViewModel_Factory(interactorProvider);
  }

  public static JourneyDetailViewModel newInstance(JourneyDetailInteractor interactor) {
    return new JourneyDetailViewModel(interactor);
  }
}
