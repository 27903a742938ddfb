/*
 * Fills six fields of an already constructed NewsListFragment from six providers. create wraps the
 * providers in an injector. injectMembers calls get once on each provider and passes the result to
 * the matching static setter, and each setter writes one field, so callers can also set a single
 * field without any provider. Nothing is cached between calls, so two injectMembers calls may
 * assign different instances if the providers hand out new ones.
 */
package com.vallelix.feature.news.list;

import com.vallelix.service.MembershipsService;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Only providers are held, not values, so building the injector creates no dependency; values are
 * obtained only when injectMembers runs.
 */
public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<ListenForNewsUpdateUseCase> newsUpdateUseCaseProvider;

  private final Provider<NewsListMapper> newsListMapperProvider;

  private final Provider<MembershipsService> membershipsServiceProvider;

  /**
   * Private, so instances come only through create; the parameter order here matches create and
   * the field order.
   */
  private NewsListFragment_MembersInjector(
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<ListenForNewsUpdateUseCase> newsUpdateUseCaseProvider,
      Provider<NewsListMapper> newsListMapperProvider,
      Provider<MembershipsService> membershipsServiceProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.newsUpdateUseCaseProvider = newsUpdateUseCaseProvider;
    this.newsListMapperProvider = newsListMapperProvider;
    this.membershipsServiceProvider = membershipsServiceProvider;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // The assignments run in this fixed order; if one provider's get throws, the fields written
    // before it stay set and the later ones stay untouched.
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectNewsUpdateUseCase(instance, newsUpdateUseCaseProvider.get());
    injectNewsListMapper(instance, newsListMapperProvider.get());
    injectMembershipsService(instance, membershipsServiceProvider.get());
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<ListenForNewsUpdateUseCase> newsUpdateUseCaseProvider,
      Provider<NewsListMapper> newsListMapperProvider,
      Provider<MembershipsService> membershipsServiceProvider) {
    // Arguments are passed by position, but the six types all differ, so swapping two of them
    // would fail to compile rather than inject the wrong object.
    return new NewsListFragment_MembersInjector(featureToggleRepositoryProvider, sharedStorageUtilsProvider, analyticsWrapperProvider, newsUpdateUseCaseProvider, newsListMapperProvider, membershipsServiceProvider);
  }

  public static void injectFeatureToggleRepository(NewsListFragment instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectSharedStorageUtils(NewsListFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(NewsListFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectNewsUpdateUseCase(NewsListFragment instance,
      ListenForNewsUpdateUseCase newsUpdateUseCase) {
    instance.newsUpdateUseCase = newsUpdateUseCase;
  }

  /**
   * Like the other setters, this assigns without a null check, so passing null leaves the
   * fragment's field null.
   */
  public static void injectNewsListMapper(NewsListFragment instance, NewsListMapper newsListMapper) {
    instance.newsListMapper = newsListMapper;
  }

  public static void injectMembershipsService(NewsListFragment instance,
      MembershipsService membershipsService) {
    instance.membershipsService = membershipsService;
  }
}
