/*
 * Supplies LoadFeaturedUseCase to Dagger from four providers: a featured repository, a featured
 * service, a logger and an IO dispatcher. get resolves all four on each call and passes them to
 * newInstance, which calls the constructor with them in the same order.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.FeaturedService;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadFeaturedUseCase_Factory implements Provider<LoadFeaturedUseCase> {
  private final Provider<FeaturedRepository> featuredRepositoryProvider;

  private final Provider<FeaturedService> featuredServiceProvider;

  /**
   * The logger is injected like any other dependency, so the use case gets whatever Logger the
   * provider returns.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LoadFeaturedUseCase_Factory(Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<FeaturedService> featuredServiceProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.featuredRepositoryProvider = featuredRepositoryProvider;
    this.featuredServiceProvider = featuredServiceProvider;
    this.loggerProvider = loggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadFeaturedUseCase get() {
    // Builds a new use case on every call; a provider that throws stops the call before
    // construction.
    return newInstance(featuredRepositoryProvider.get(), featuredServiceProvider.get(), loggerProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadFeaturedUseCase_Factory create(
      Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<FeaturedService> featuredServiceProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadFeaturedUseCase_Factory(featuredRepositoryProvider, featuredServiceProvider, loggerProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that hold all four values build the use case without providers.
   */
  public static LoadFeaturedUseCase newInstance(FeaturedRepository featuredRepository,
      FeaturedService featuredService, Logger logger, CoroutineDispatcher ioDispatcher) {
    return new LoadFeaturedUseCase(featuredRepository, featuredService, logger, ioDispatcher);
  }
}
