/*
 * Produces GetQuestionTranslationUseCase objects, each given a JourneysRepository and a
 * JourneyTranslationRepository. The factory keeps the two providers, resolves them in get and
 * passes them to newInstance. create offers a static way to build the factory from the same two
 * providers.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetQuestionTranslationUseCase_Factory implements Provider<GetQuestionTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public GetQuestionTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public GetQuestionTranslationUseCase get() {
    // No caching: every call builds a new use case from whatever the providers return at that
    // moment.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static GetQuestionTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new GetQuestionTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  public static GetQuestionTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    // Argument order matches the constructor: the journeys repository first, the translation
    // repository second.
    return new GetQuestionTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
