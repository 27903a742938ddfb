/*
 * Builds FetchAndStoreJourneysUseCase objects for Dagger from a single JourneysRepository
 * provider, which is read anew on each get() and passed through the static newInstance to the
 * constructor.
 */
package com.vallelix.feature.journeys;

import dagger.internal.Provider;

public final class FetchAndStoreJourneysUseCase_Factory implements Provider<FetchAndStoreJourneysUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private FetchAndStoreJourneysUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
  }

  @Override
  public FetchAndStoreJourneysUseCase get() {
    return newInstance(journeysRepositoryProvider.get());
  }

  /**
   * Only way to obtain the factory, since the constructor is private; it stores the provider
   * without calling it, so no repository is requested until get().
   */
  public static FetchAndStoreJourneysUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider) {
    return new FetchAndStoreJourneysUseCase_Factory(journeysRepositoryProvider);
  }

  public static FetchAndStoreJourneysUseCase newInstance(JourneysRepository journeysRepository) {
    return new FetchAndStoreJourneysUseCase(journeysRepository);
  }
}
