/*
 * Creates GetJourneysTranslationUseCase objects from a JourneysRepository and a
 * JourneyTranslationRepository. get resolves the two stored providers and delegates to
 * newInstance, while create and the constructor both just capture the providers for later use.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetJourneysTranslationUseCase_Factory implements Provider<GetJourneysTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public GetJourneysTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public GetJourneysTranslationUseCase get() {
    // Each get resolves both providers anew, so instance sharing follows the providers' scopes
    // rather than anything in this factory.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static GetJourneysTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new GetJourneysTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Takes ready repositories, letting code outside the injection graph build the same use case
   * that get would produce.
   */
  public static GetJourneysTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new GetJourneysTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
