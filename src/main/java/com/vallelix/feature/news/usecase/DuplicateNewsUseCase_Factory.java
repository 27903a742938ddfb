/*
 * Builds DuplicateNewsUseCase objects through a Dagger Provider: create wraps a provider of
 * NewsService, and each get call pulls a NewsService from it and hands it to newInstance, which
 * calls the constructor directly. Nothing is cached here, so every get returns a new use case.
 */
package com.vallelix.feature.news.usecase;

import com.vallelix.api.webservice.NewsService;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DuplicateNewsUseCase_Factory implements Provider<DuplicateNewsUseCase> {
  private final Provider<NewsService> newsServiceProvider;

  private DuplicateNewsUseCase_Factory(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public DuplicateNewsUseCase get() {
    return newInstance(newsServiceProvider.get());
  }

  public static DuplicateNewsUseCase_Factory create(Provider<NewsService> newsServiceProvider) {
    return new DuplicateNewsUseCase_Factory(newsServiceProvider);
  }

  public static DuplicateNewsUseCase newInstance(NewsService newsService) {
    return new DuplicateNewsUseCase(newsService);
  }
}
