/*
 * Fills two fields of an already created JourneyOverviewFragment: the analytics wrapper and the
 * journey translation repository. injectMembers reads both providers and writes each value through
 * the static inject methods. Those methods assign the fields directly, so the fields must be
 * visible from this package.
 */
package com.vallelix.feature.journeys.overview;

import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JourneyOverviewFragment_MembersInjector implements MembersInjector {
  private final Provider analyticsProvider;

  private final Provider journeyTranslationRepositoryProvider;

  /**
   * Entry point typed on Object. The cast throws ClassCastException if it is handed anything other
   * than a JourneyOverviewFragment.
   */
  public void injectMembers(Object instance) {
    injectMembers((JourneyOverviewFragment) instance);
  }

  private JourneyOverviewFragment_MembersInjector(Provider analyticsProvider,
      Provider journeyTranslationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  /**
   * Analytics is assigned before the repository. If the analytics provider throws, the repository
   * field keeps its previous value.
   */
  public void injectMembers(JourneyOverviewFragment instance) {
    injectAnalytics(instance, (AnalyticsWrapper) analyticsProvider.get());
    injectJourneyTranslationRepository(instance, (JourneyTranslationRepository) journeyTranslationRepositoryProvider.get());
  }

  public static MembersInjector create(Provider analyticsProvider,
      Provider journeyTranslationRepositoryProvider) {
    return new JourneyOverviewFragment_MembersInjector(analyticsProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Usable on its own to set the field with a chosen value, bypassing the provider.
   */
  public static void injectAnalytics(JourneyOverviewFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectJourneyTranslationRepository(JourneyOverviewFragment instance,
      JourneyTranslationRepository journeyTranslationRepository) {
    instance.journeyTranslationRepository = journeyTranslationRepository;
  }
}
