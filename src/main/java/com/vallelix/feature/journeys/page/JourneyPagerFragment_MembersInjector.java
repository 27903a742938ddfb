/*
 * Sets the analytics field of an existing JourneyPagerFragment from a single provider.
 * injectMembers(Object) casts and forwards to the typed overload, which reads the provider once
 * per call and assigns the field through injectAnalytics.
 */
package com.vallelix.feature.journeys.page;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JourneyPagerFragment_MembersInjector implements MembersInjector {
  private final Provider analyticsProvider;

  public void injectMembers(Object instance) {
    injectMembers((JourneyPagerFragment) instance);
  }

  private JourneyPagerFragment_MembersInjector(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public void injectMembers(JourneyPagerFragment instance) {
    injectAnalytics(instance, (AnalyticsWrapper) analyticsProvider.get());
  }

  public static MembersInjector create(Provider analyticsProvider) {
    return new JourneyPagerFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Writes the field directly, so the field cannot be private. Callers may also use this to set
   * analytics without going through a provider.
   */
  public static void injectAnalytics(JourneyPagerFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }
}
