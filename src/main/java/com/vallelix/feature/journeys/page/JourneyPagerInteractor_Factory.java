/*
 * Builds JourneyPagerInteractor objects from one JourneysRepository provider. get resolves the
 * provider, casts the result and passes it to newInstance, and create is the public way to
 * construct the factory.
 */
package com.vallelix.feature.journeys.page;

import com.vallelix.feature.journeys.JourneysRepository;

import dagger.internal.Provider;

public final class JourneyPagerInteractor_Factory implements Provider {
  private final Provider journeysRepositoryProvider;

  private JourneyPagerInteractor_Factory(Provider journeysRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
  }

  @Override
  public JourneyPagerInteractor get() {
    // The cast is the first point where a provider of the wrong type is detected, as a
    // ClassCastException.
    return newInstance((JourneysRepository) journeysRepositoryProvider.get());
  }

  public static JourneyPagerInteractor_Factory create(Provider journeysRepositoryProvider) {
    return new JourneyPagerInteractor_Factory(journeysRepositoryProvider);
  }

  public static JourneyPagerInteractor newInstance(JourneysRepository journeysRepository) {
    return new JourneyPagerInteractor(journeysRepository);
  }
}
