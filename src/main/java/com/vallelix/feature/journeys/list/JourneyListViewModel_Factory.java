/*
 * Supplies JourneyListViewModel instances: each get asks the interactor provider for a
 * JourneyListInteractor, casts it and passes it to newInstance, which calls the view model
 * constructor; the private constructor leaves create as the way to obtain the factory.
 */
package com.vallelix.feature.journeys.list;

import dagger.internal.Provider;

public final class JourneyListViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private JourneyListViewModel_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public JourneyListViewModel get() {
    return newInstance((JourneyListInteractor) interactorProvider.get());
  }

  public static JourneyListViewModel_Factory create(Provider interactorProvider) {
    return new JourneyListViewModel_Factory(interactorProvider);
  }

  public static JourneyListViewModel newInstance(JourneyListInteractor interactor) {
    return new JourneyListViewModel(interactor);
  }
}
