/*
 * Supplies FeaturedInteractorCo instances from a FeaturedRepository provider and a
 * LoadFeaturedUseCase provider, which create wires in. get resolves the repository first and the
 * use case second, then constructs the interactor through newInstance.
 */
package com.vallelix.viewmodel.featured;

import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.usecase.LoadFeaturedUseCase;

import dagger.internal.Provider;

public final class FeaturedInteractorCo_Factory implements Provider<FeaturedInteractorCo> {
  private final Provider<FeaturedRepository> featuredRepositoryProvider;

  private final Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider;

  private FeaturedInteractorCo_Factory(Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider) {
    this.featuredRepositoryProvider = featuredRepositoryProvider;
    this.loadFeaturedUseCaseProvider = loadFeaturedUseCaseProvider;
  }

  @Override
  public FeaturedInteractorCo get() {
    return newInstance(featuredRepositoryProvider.get(), loadFeaturedUseCaseProvider.get());
  }

  public static FeaturedInteractorCo_Factory create(
      Provider<FeaturedRepository> featuredRepositoryProvider,
      Provider<LoadFeaturedUseCase> loadFeaturedUseCaseProvider) {
    return new FeaturedInteractorCo_Factory(featuredRepositoryProvider, loadFeaturedUseCaseProvider);
  }

  /**
   * Takes already-built dependencies, so callers can create an interactor without any providers.
   * get routes through here, so both paths use the same constructor call.
   */
  public static FeaturedInteractorCo newInstance(FeaturedRepository featuredRepository,
      LoadFeaturedUseCase loadFeaturedUseCase) {
    return new FeaturedInteractorCo(featuredRepository, loadFeaturedUseCase);
  }
}
