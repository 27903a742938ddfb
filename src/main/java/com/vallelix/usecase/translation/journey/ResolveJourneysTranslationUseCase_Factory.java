/*
 * Builds ResolveJourneysTranslationUseCase objects from a journeys repository and a journey
 * translation repository, both received through providers. create stores them, get resolves the
 * pair each time it is called, and newInstance invokes the constructor with the results. It uses
 * the same dependency pair as the other resolve factories in this package.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class ResolveJourneysTranslationUseCase_Factory implements Provider<ResolveJourneysTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Keeps the providers unresolved until get.
   */
  private ResolveJourneysTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public ResolveJourneysTranslationUseCase get() {
    // Journeys repository is resolved before the translation repository, and each call returns a
    // new use case.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static ResolveJourneysTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new ResolveJourneysTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Lets callers with both repositories build the use case without a factory.
   */
  public static ResolveJourneysTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new ResolveJourneysTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
