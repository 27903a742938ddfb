/*
 * Supplies GetJourneyDetailTranslationUseCase objects wired with a JourneysRepository and a
 * JourneyTranslationRepository. The constructor stores the providers untouched, and they are
 * resolved only in get, which passes the pair to newInstance to build a fresh use case.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetJourneyDetailTranslationUseCase_Factory implements Provider<GetJourneyDetailTranslationUseCase> {
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public GetJourneyDetailTranslationUseCase_Factory(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    // Only references are kept here; no repository is created until get is called, which puts off
    // any setup cost until a use case is needed.
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public GetJourneyDetailTranslationUseCase get() {
    return newInstance(journeysRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static GetJourneyDetailTranslationUseCase_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new GetJourneyDetailTranslationUseCase_Factory(journeysRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  public static GetJourneyDetailTranslationUseCase newInstance(
      JourneysRepository journeysRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    // Direct construction for callers that already hold both repositories; get uses the same path.
    return new GetJourneyDetailTranslationUseCase(journeysRepository, journeyTranslationRepository);
  }
}
