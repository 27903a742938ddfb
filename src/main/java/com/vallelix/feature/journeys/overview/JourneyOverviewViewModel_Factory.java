/*
 * Supplies JourneyOverviewViewModel instances: each get asks the interactor provider for a
 * JourneyOverviewInteractor, casts it and passes it to newInstance, which calls the view model
 * constructor; the private constructor leaves create as the way to obtain the factory.
 */
package com.vallelix.feature.journeys.overview;

import dagger.internal.Provider;

public final class JourneyOverviewViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private JourneyOverviewViewModel_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public JourneyOverviewViewModel get() {
    return newInstance((JourneyOverviewInteractor) interactorProvider.get());
  }

  public static JourneyOverviewViewModel_Factory create(Provider interactorProvider) {
    return new JourneyOverviewViewModel_Factory(interactorProvider);
  }

  public static JourneyOverviewViewModel newInstance(JourneyOverviewInteractor interactor) {
    return new JourneyOverviewViewModel(interactor);
  }
}
