/*
 * Builds NewsListViewModel instances from a NewsListInteractor, a NewsListMapper and a Logger.
 * create stores the three providers, and get pulls one value from each and passes them to
 * newInstance, which calls the constructor. Every get therefore returns a new view model. The
 * interactor and mapper providers can be NewsListInteractor_Factory and NewsListMapper_Factory,
 * which each build a fresh object per call.
 */
package com.vallelix.feature.news.list;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class NewsListViewModel_Factory implements Provider<NewsListViewModel> {
  private final Provider<NewsListInteractor> newsListInteractorProvider;

  private final Provider<NewsListMapper> newsListMapperProvider;

  private final Provider<Logger> loggerProvider;

  private NewsListViewModel_Factory(Provider<NewsListInteractor> newsListInteractorProvider,
      Provider<NewsListMapper> newsListMapperProvider, Provider<Logger> loggerProvider) {
    this.newsListInteractorProvider = newsListInteractorProvider;
    this.newsListMapperProvider = newsListMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NewsListViewModel get() {
    // When the interactor provider is NewsListInteractor_Factory, this one get also queries that
    // factory's seven providers.
    return newInstance(newsListInteractorProvider.get(), newsListMapperProvider.get(), loggerProvider.get());
  }

  public static NewsListViewModel_Factory create(
      Provider<NewsListInteractor> newsListInteractorProvider,
      Provider<NewsListMapper> newsListMapperProvider, Provider<Logger> loggerProvider) {
    return new NewsListViewModel_Factory(newsListInteractorProvider, newsListMapperProvider, loggerProvider);
  }

  public static NewsListViewModel newInstance(NewsListInteractor newsListInteractor,
      NewsListMapper newsListMapper, Logger logger) {
    return new NewsListViewModel(newsListInteractor, newsListMapper, logger);
  }
}
