/*
 * Builds ComposeNewsUseCase objects from five dependency providers: a news service, a compose-news
 * repository, a news-detail use case, an analytics wrapper and a feature-toggle repository. The
 * static create method wraps the five providers in a factory, get pulls one value from each, and
 * newInstance hands them to the use case constructor. The providers are stored once in final
 * fields, so every get call reads from the same five sources.
 */
package com.vallelix.usecase.news;

import com.vallelix.api.webservice.NewsService;
import com.vallelix.feature.news.usecase.GetNewsDetailUseCase;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.internal.Provider;

public final class ComposeNewsUseCase_Factory implements Provider<ComposeNewsUseCase> {
  private final Provider<NewsService> newsServiceProvider;

  private final Provider<ComposeNewsRepository> composeNewsRepositoryProvider;

  private final Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  /**
   * Private, so create is the only way to build the factory outside this class. It only stores the
   * providers and resolves none of them, so no dependency is built until get runs.
   */
  private ComposeNewsUseCase_Factory(Provider<NewsService> newsServiceProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.newsServiceProvider = newsServiceProvider;
    this.composeNewsRepositoryProvider = composeNewsRepositoryProvider;
    this.getNewsDetailUseCaseProvider = getNewsDetailUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public ComposeNewsUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order: news
    // service, repository, detail use case, analytics, feature toggles. Each call constructs a new
    // ComposeNewsUseCase, even when the providers return shared objects.
    return newInstance(newsServiceProvider.get(), composeNewsRepositoryProvider.get(), getNewsDetailUseCaseProvider.get(), analyticsWrapperProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  public static ComposeNewsUseCase_Factory create(Provider<NewsService> newsServiceProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new ComposeNewsUseCase_Factory(newsServiceProvider, composeNewsRepositoryProvider, getNewsDetailUseCaseProvider, analyticsWrapperProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so code that already holds the objects can
   * build the use case without a factory. The arguments pass straight through in the constructor's
   * positional order.
   */
  public static ComposeNewsUseCase newInstance(NewsService newsService,
      ComposeNewsRepository composeNewsRepository, GetNewsDetailUseCase getNewsDetailUseCase,
      AnalyticsWrapper analyticsWrapper, FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new ComposeNewsUseCase(newsService, composeNewsRepository, getNewsDetailUseCase, analyticsWrapper, featureToggleRepositoryCo);
  }
}
