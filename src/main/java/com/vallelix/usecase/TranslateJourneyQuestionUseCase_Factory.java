/*
 * Produces TranslateJourneyQuestionUseCase objects, wired to the same two dependency types as the
 * page variant: a JourneyTranslationService and a JourneyTranslationRepository. The constructor
 * holds the providers, get resolves them and delegates to newInstance, and create is a static
 * alias for the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class TranslateJourneyQuestionUseCase_Factory implements Provider<TranslateJourneyQuestionUseCase> {
  private final Provider<JourneyTranslationService> journeyTranslationServiceProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public TranslateJourneyQuestionUseCase_Factory(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeyTranslationServiceProvider = journeyTranslationServiceProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public TranslateJourneyQuestionUseCase get() {
    // Resolution happens here, not when the factory is constructed, so a provider that fails only
    // does so when a use case is first requested.
    return newInstance(journeyTranslationServiceProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static TranslateJourneyQuestionUseCase_Factory create(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new TranslateJourneyQuestionUseCase_Factory(journeyTranslationServiceProvider, journeyTranslationRepositoryProvider);
  }

  public static TranslateJourneyQuestionUseCase newInstance(
      JourneyTranslationService journeyTranslationService,
      JourneyTranslationRepository journeyTranslationRepository) {
    // Each call builds a fresh use case; nothing is cached in this factory.
    return new TranslateJourneyQuestionUseCase(journeyTranslationService, journeyTranslationRepository);
  }
}
