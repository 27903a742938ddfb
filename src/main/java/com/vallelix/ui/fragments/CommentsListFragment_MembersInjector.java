/*
 * Fills five fields of an already constructed CommentsListFragment from providers. injectMembers
 * asks each provider for a value and hands it to the matching static inject method, which assigns
 * the field. create() builds the injector from the providers, and the static methods can also be
 * called on their own with a ready value.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;
import io.noties.markwon.Markwon;

/**
 * Fills the injected fields of an already constructed CommentsListFragment. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class CommentsListFragment_MembersInjector implements MembersInjector<CommentsListFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again; whether
   * that yields a shared instance depends on each binding's scope.
   */
  private final Provider<Markwon> markwonProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Keeps each provider as given; nothing is resolved until injectMembers runs.
   */
  private CommentsListFragment_MembersInjector(Provider<Markwon> markwonProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.markwonProvider = markwonProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(CommentsListFragment instance) {
    // Fields are set in this order, Markwon first and SharedStorageUtils last, so a provider that
    // throws leaves the later fields unset.
    injectMarkwon(instance, markwonProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * The only way to obtain an instance, since the constructor is private.
   */
  public static MembersInjector<CommentsListFragment> create(Provider<Markwon> markwonProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new CommentsListFragment_MembersInjector(markwonProvider, dateUtilProvider, analyticsProvider, featureToggleRepositoryProvider, sharedStorageUtilsProvider);
  }

  /**
   * Assigns with no null check, so whatever the caller passes, null included, is stored as is.
   */
  public static void injectMarkwon(CommentsListFragment instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectDateUtil(CommentsListFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectAnalytics(CommentsListFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureToggleRepository(CommentsListFragment instance, FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectSharedStorageUtils(CommentsListFragment instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
