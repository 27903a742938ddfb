/*
 * Supplies ResolveJourneyDetailTranslationUseCase objects from a journeys repository provider and
 * a journey translation repository provider. create records the providers, get resolves both on
 * each call, and newInstance passes them to the use case constructor. It has the same shape as the
 * completion, list and question resolve factories here.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class ResolveJourneyDetailTranslationUseCase_Factory implements Provider<ResolveJourneyDetailTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Only assigns the fields; nothing is resolved yet.
   */
  private ResolveJourneyDetailTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public ResolveJourneyDetailTranslationUseCase get() {
    // Resolves the journeys repository, then the translation repository, and builds a new use case
    // object.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static ResolveJourneyDetailTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new ResolveJourneyDetailTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Builds the use case directly from two repositories already in hand.
   */
  public static ResolveJourneyDetailTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new ResolveJourneyDetailTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
