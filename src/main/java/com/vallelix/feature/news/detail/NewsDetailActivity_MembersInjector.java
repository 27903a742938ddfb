/*
 * Member injector for NewsDetailActivity that keeps one provider per injected dependency and
 * assigns their results into the activity's fields. injectMembers asks each provider for a value
 * and hands it to the matching static inject method, which writes the field. Those static methods
 * take a ready value, so they can be called without an injector instance. create is the only way
 * to build an injector, since the constructor is private.
 */
package com.vallelix.feature.news.detail;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;
import io.noties.markwon.Markwon;

/**
 * Fills the injected fields of an already constructed NewsDetailActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that yields a new object depends on the binding's scope.
   */
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private NewsDetailActivity_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<Markwon> markwonProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.markwonProvider = markwonProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Fields are set in a fixed order, from the analytics wrapper first to the string provider last;
   * no value is checked, so a null from a provider leaves that field null.
   */
  @Override
  public void injectMembers(NewsDetailActivity instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor. Each has a distinct type argument,
   * so swapping two of them does not compile.
   */
  public static MembersInjector<NewsDetailActivity> create(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<Markwon> markwonProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProviderProvider) {
    // Each call builds a new injector around the given providers.
    return new NewsDetailActivity_MembersInjector(analyticsWrapperProvider, markwonProvider, dateUtilProvider, featureToggleRepositoryCoProvider, sharedStorageUtilsProvider, stringProviderProvider);
  }

  public static void injectAnalyticsWrapper(NewsDetailActivity instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectMarkwon(NewsDetailActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectDateUtil(NewsDetailActivity instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectFeatureToggleRepositoryCo(NewsDetailActivity instance, FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }

  public static void injectSharedStorageUtils(NewsDetailActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectStringProvider(NewsDetailActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
