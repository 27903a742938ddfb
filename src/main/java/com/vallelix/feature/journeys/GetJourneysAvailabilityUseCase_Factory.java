/*
 * Supplies GetJourneysAvailabilityUseCase instances from one JourneysRepository provider; get()
 * reads that provider and delegates to newInstance, which calls the constructor.
 */
package com.vallelix.feature.journeys;

import dagger.internal.Provider;

public final class GetJourneysAvailabilityUseCase_Factory implements Provider<GetJourneysAvailabilityUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private GetJourneysAvailabilityUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
  }

  @Override
  public GetJourneysAvailabilityUseCase get() {
    // Each call constructs a new use case; whether the repository inside is shared between calls
    // depends on the scoping of the provider passed to create.
    return newInstance(journeysRepositoryProvider.get());
  }

  public static GetJourneysAvailabilityUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider) {
    return new GetJourneysAvailabilityUseCase_Factory(journeysRepositoryProvider);
  }

  public static GetJourneysAvailabilityUseCase newInstance(
      JourneysRepository journeysRepository) {
    return new GetJourneysAvailabilityUseCase(journeysRepository);
  }
}
