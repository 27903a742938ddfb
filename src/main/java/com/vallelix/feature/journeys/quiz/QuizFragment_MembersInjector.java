/*
 * Sets the AnalyticsWrapper field of a QuizFragment from a Dagger provider. create wraps the
 * provider, and each injectMembers call asks it for a value and hands that value to
 * injectAnalytics, which writes the field directly.
 */
package com.vallelix.feature.journeys.quiz;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private QuizFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(QuizFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<QuizFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider) {
    return new QuizFragment_MembersInjector(analyticsProvider);
  }

  public static void injectAnalytics(QuizFragment instance, AnalyticsWrapper analytics) {
    // The field is assigned directly, so it cannot be private; a null instance throws
    // NullPointerException here, while a null analytics value is simply stored.
    instance.analytics = analytics;
  }
}
