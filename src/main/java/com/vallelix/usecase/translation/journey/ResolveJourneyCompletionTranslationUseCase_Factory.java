/*
 * Produces ResolveJourneyCompletionTranslationUseCase objects from a journeys repository and a
 * journey translation repository, each behind a provider. create keeps both providers, get
 * resolves them in declaration order, and newInstance forwards them to the constructor. The same
 * two dependency types feed the detail, list and question resolve factories in this package.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class ResolveJourneyCompletionTranslationUseCase_Factory implements Provider<ResolveJourneyCompletionTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Stores the providers without resolving them.
   */
  private ResolveJourneyCompletionTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public ResolveJourneyCompletionTranslationUseCase get() {
    // Journeys repository first, translation repository second; a new use case object results each
    // time.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static ResolveJourneyCompletionTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new ResolveJourneyCompletionTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Direct construction from two resolved repositories, in the constructor's order.
   */
  public static ResolveJourneyCompletionTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new ResolveJourneyCompletionTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
