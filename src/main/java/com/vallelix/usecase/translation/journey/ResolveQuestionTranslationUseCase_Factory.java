/*
 * Creates ResolveQuestionTranslationUseCase objects from a journeys repository provider and a
 * journey translation repository provider. create stores both, get resolves them on every call,
 * and newInstance hands them to the constructor. Its dependencies match those of the completion,
 * detail and list resolve factories in this package.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class ResolveQuestionTranslationUseCase_Factory implements Provider<ResolveQuestionTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Assigns the two providers; no repository is obtained here.
   */
  private ResolveQuestionTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public ResolveQuestionTranslationUseCase get() {
    // Resolves the journeys repository, then the translation repository, and returns a newly built
    // use case.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static ResolveQuestionTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new ResolveQuestionTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Direct construction from resolved repositories, passed in the constructor's order.
   */
  public static ResolveQuestionTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new ResolveQuestionTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
