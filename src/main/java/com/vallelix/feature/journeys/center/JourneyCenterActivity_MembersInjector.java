/*
 * Sets fields on an already constructed JourneyCenterActivity. injectMembers reads the
 * AnalyticsWrapper provider and the JourneyTranslationRepository provider and assigns the values
 * to the instance's analytics and journeyTranslationRepository fields. The static inject methods
 * let a caller set one field at a time. Both fields stay unset until injectMembers runs, so the
 * activity must be injected before it touches them.
 */
package com.vallelix.feature.journeys.center;

import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JourneyCenterActivity_MembersInjector implements MembersInjector<JourneyCenterActivity> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private JourneyCenterActivity_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  public static MembersInjector<JourneyCenterActivity> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new JourneyCenterActivity_MembersInjector(analyticsProvider, journeyTranslationRepositoryProvider);
  }

  @Override
  public void injectMembers(JourneyCenterActivity instance) {
    // Analytics is assigned before the translation repository; if the second provider throws,
    // analytics is already set while journeyTranslationRepository keeps its earlier value.
    injectAnalytics(instance, analyticsProvider.get());
    injectJourneyTranslationRepository(instance, journeyTranslationRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which requires analytics to be accessible from this package rather
   * than private.
   */
  public static void injectAnalytics(JourneyCenterActivity instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectJourneyTranslationRepository(JourneyCenterActivity instance,
      JourneyTranslationRepository journeyTranslationRepository) {
    instance.journeyTranslationRepository = journeyTranslationRepository;
  }
}
