/*
 * Produces NewsListScreenViewModel instances from a NewsListScreenInteractor and CommonMappers.
 * get reads both providers and passes the values to newInstance, which calls the constructor. Each
 * get builds a new view model; if interactorProvider is a NewsListScreenInteractor_Factory, each
 * call also builds a new interactor.
 */
package com.vallelix.feature.news.list;

import com.vallelix.ui.models.mappers.CommonMappers;

import dagger.internal.Provider;

public final class NewsListScreenViewModel_Factory implements Provider<NewsListScreenViewModel> {
  private final Provider<NewsListScreenInteractor> interactorProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private NewsListScreenViewModel_Factory(Provider<NewsListScreenInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public NewsListScreenViewModel get() {
    // The interactor is fetched before the mappers, matching the constructor's parameter order.
    return newInstance(interactorProvider.get(), commonMappersProvider.get());
  }

  public static NewsListScreenViewModel_Factory create(
      Provider<NewsListScreenInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new NewsListScreenViewModel_Factory(interactorProvider, commonMappersProvider);
  }

  public static NewsListScreenViewModel newInstance(NewsListScreenInteractor interactor,
      CommonMappers commonMappers) {
    return new NewsListScreenViewModel(interactor, commonMappers);
  }
}
