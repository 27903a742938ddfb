/*
 * Creates TranslateJourneyPageUseCase objects from a JourneyTranslationService and a
 * JourneyTranslationRepository. The providers are stored at construction and only resolved in get,
 * which passes the two values to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class TranslateJourneyPageUseCase_Factory implements Provider<TranslateJourneyPageUseCase> {
  private final Provider<JourneyTranslationService> journeyTranslationServiceProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public TranslateJourneyPageUseCase_Factory(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeyTranslationServiceProvider = journeyTranslationServiceProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public TranslateJourneyPageUseCase get() {
    // The service is fetched before the repository, matching the constructor's parameter order.
    // Each get yields a new use case, while sharing of the dependencies follows the providers'
    // scope.
    return newInstance(journeyTranslationServiceProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static TranslateJourneyPageUseCase_Factory create(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new TranslateJourneyPageUseCase_Factory(journeyTranslationServiceProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Static path that builds the use case from values already in hand without touching any
   * provider; get routes through it, so both paths construct the use case the same way.
   */
  public static TranslateJourneyPageUseCase newInstance(
      JourneyTranslationService journeyTranslationService,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new TranslateJourneyPageUseCase(journeyTranslationService, journeyTranslationRepository);
  }
}
