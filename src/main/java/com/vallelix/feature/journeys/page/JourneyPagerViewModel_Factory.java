/*
 * Supplies JourneyPagerViewModel instances by resolving a JourneyPagerInteractor from the stored
 * provider on each get and handing it to newInstance, which calls the view model constructor; the
 * factory itself is obtained through create.
 */
package com.vallelix.feature.journeys.page;

import dagger.internal.Provider;

public final class JourneyPagerViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private JourneyPagerViewModel_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public JourneyPagerViewModel get() {
    return newInstance((JourneyPagerInteractor) interactorProvider.get());
  }

  public static JourneyPagerViewModel_Factory create(Provider interactorProvider) {
    return new JourneyPagerViewModel_Factory(interactorProvider);
  }

  public static JourneyPagerViewModel newInstance(JourneyPagerInteractor interactor) {
    return new JourneyPagerViewModel(interactor);
  }
}
