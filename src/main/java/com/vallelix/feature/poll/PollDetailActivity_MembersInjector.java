/*
 * Sets six dependencies on a PollDetailActivity that already exists. create stores one provider
 * per dependency, and injectMembers asks each provider for a value and writes it through a
 * matching static setter. The setters assign the activity's fields directly, so those fields must
 * be non-private and reachable from this package, and a renamed field must be renamed here too.
 */
package com.vallelix.feature.poll;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class PollDetailActivity_MembersInjector implements MembersInjector<PollDetailActivity> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Only create calls this. The six providers are kept unchecked, so a null one fails at its get()
   * inside injectMembers.
   */
  private PollDetailActivity_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<AnalyticsWrapper> analyticsProvider,
      Provider<Markwon> markwonProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.stringProvider = stringProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.markwonProvider = markwonProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static MembersInjector<PollDetailActivity> create(
      Provider<StringProvider> stringProvider, Provider<DateUtil> dateUtilProvider,
      Provider<AnalyticsWrapper> analyticsProvider, Provider<Markwon> markwonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new PollDetailActivity_MembersInjector(stringProvider, dateUtilProvider, analyticsProvider, markwonProvider, sharedStorageUtilsProvider, featureToggleRepositoryProvider);
  }

  @Override
  public void injectMembers(PollDetailActivity instance) {
    // Fields are filled in this fixed order, string provider first and feature toggle repository
    // last. If one provider throws, the fields before it are already set and the rest are left as
    // they were.
    injectStringProvider(instance, stringProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  /**
   * Each static setter lets other injection code set one field with a value it already holds,
   * skipping the providers entirely.
   */
  public static void injectStringProvider(PollDetailActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectDateUtil(PollDetailActivity instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectAnalytics(PollDetailActivity instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarkwon(PollDetailActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectSharedStorageUtils(PollDetailActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  /**
   * Like every setter here, a null instance makes the assignment throw NullPointerException.
   */
  public static void injectFeatureToggleRepository(PollDetailActivity instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
