/*
 * Sets the analytics field on an existing JourneyStepsFragment. injectMembers reads the
 * AnalyticsWrapper provider once per call and stores the result through injectAnalytics.
 */
package com.vallelix.feature.journeys.detail;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JourneyStepsFragment_MembersInjector implements MembersInjector<JourneyStepsFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private JourneyStepsFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<JourneyStepsFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider) {
    return new JourneyStepsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(JourneyStepsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly and overwrites any earlier value, so calling injectMembers twice
   * replaces analytics with the provider's second result.
   */
  public static void injectAnalytics(JourneyStepsFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }
}
