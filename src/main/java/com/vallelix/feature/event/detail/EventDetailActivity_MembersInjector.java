/*
 * Injects five fields of an existing EventDetailActivity: a string provider, an analytics wrapper,
 * a Markwon instance, a feature toggle repository and shared storage utilities. create keeps one
 * provider per field. injectMembers fetches from each provider and assigns the value through a
 * static inject method per field, and each of those methods can also be used alone to set one
 * field.
 */
package com.vallelix.feature.event.detail;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  /**
   * Named stringProvider like the field it feeds, but it holds the Provider that yields the
   * StringProvider value, not a StringProvider itself.
   */
  private final Provider stringProvider;

  private final Provider analyticsProvider;

  private final Provider markwonProvider;

  private final Provider featureToggleRepositoryCoProvider;

  private final Provider sharedStorageUtilsProvider;

  private EventDetailActivity_MembersInjector(Provider stringProvider, Provider analyticsProvider,
      Provider markwonProvider, Provider featureToggleRepositoryCoProvider,
      Provider sharedStorageUtilsProvider) {
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
    this.markwonProvider = markwonProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    injectStringProvider(instance, (StringProvider) stringProvider.get());
    // This provider must yield an AnalyticsWrapper, or the cast throws ClassCastException before
    // the Markwon and later fields are set.
    injectAnalytics(instance, (AnalyticsWrapper) analyticsProvider.get());
    injectMarkwon(instance, (Markwon) markwonProvider.get());
    injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get());
    injectSharedStorageUtils(instance, (SharedStorageUtils) sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<EventDetailActivity> create(Provider stringProvider,
      Provider analyticsProvider, Provider markwonProvider,
      Provider featureToggleRepositoryCoProvider, Provider sharedStorageUtilsProvider) {
    return new EventDetailActivity_MembersInjector(stringProvider, analyticsProvider, markwonProvider, featureToggleRepositoryCoProvider, sharedStorageUtilsProvider);
  }

  public static void injectStringProvider(EventDetailActivity instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectAnalytics(EventDetailActivity instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarkwon(EventDetailActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectFeatureToggleRepositoryCo(EventDetailActivity instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }

  public static void injectSharedStorageUtils(EventDetailActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
