/*
 * Assigns the analytics wrapper to an existing JourneyCompletionDialogFragment. The Object
 * overload casts and delegates to the typed injectMembers, which asks the provider for a value and
 * stores it through injectAnalytics.
 */
package com.vallelix.feature.journeys.page.completion;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JourneyCompletionDialogFragment_MembersInjector implements MembersInjector {
  private final Provider analyticsProvider;

  public void injectMembers(Object instance) {
    injectMembers((JourneyCompletionDialogFragment) instance);
  }

  private JourneyCompletionDialogFragment_MembersInjector(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The provider is called on every injection. Injecting the same fragment twice replaces the
   * field with whatever the provider returns the second time.
   */
  public void injectMembers(JourneyCompletionDialogFragment instance) {
    injectAnalytics(instance, (AnalyticsWrapper) analyticsProvider.get());
  }

  public static MembersInjector create(Provider analyticsProvider) {
    return new JourneyCompletionDialogFragment_MembersInjector(analyticsProvider);
  }

  public static void injectAnalytics(JourneyCompletionDialogFragment instance,
      AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }
}
