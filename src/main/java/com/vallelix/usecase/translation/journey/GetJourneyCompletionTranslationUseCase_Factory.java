/*
 * Builds GetJourneyCompletionTranslationUseCase objects from a JourneysRepository and a
 * JourneyTranslationRepository. The two providers are kept from construction and resolved together
 * in get, which forwards them to newInstance. create is a static form of the constructor.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetJourneyCompletionTranslationUseCase_Factory implements Provider<GetJourneyCompletionTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public GetJourneyCompletionTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public GetJourneyCompletionTranslationUseCase get() {
    // The journeys repository is requested first and the translation repository second, the order
    // in which newInstance expects its arguments.
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static GetJourneyCompletionTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new GetJourneyCompletionTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  public static GetJourneyCompletionTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    // A new use case is returned on every call, so any state it holds is not shared between
    // callers of get.
    return new GetJourneyCompletionTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
