/*
 * Builds TranslateJourneyUseCase objects, which depend on the translation service and repository
 * plus the two smaller use cases for pages and questions. Those two use cases also arrive through
 * providers, so their own construction runs only when get is called here. get pulls one value from
 * each of the four providers in turn and hands them to newInstance. create and the public
 * constructor are interchangeable ways to set up the factory.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class TranslateJourneyUseCase_Factory implements Provider<TranslateJourneyUseCase> {
  private final Provider<JourneyTranslationService> journeyTranslationServiceProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Supplies the page use case; with an unscoped provider, each TranslateJourneyUseCase gets its
   * own TranslateJourneyPageUseCase.
   */
  private final Provider<TranslateJourneyPageUseCase> translateJourneyPageUseCaseProvider;

  private final Provider<TranslateJourneyQuestionUseCase> translateJourneyQuestionUseCaseProvider;

  public TranslateJourneyUseCase_Factory(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<TranslateJourneyPageUseCase> translateJourneyPageUseCaseProvider,
      Provider<TranslateJourneyQuestionUseCase> translateJourneyQuestionUseCaseProvider) {
    this.journeyTranslationServiceProvider = journeyTranslationServiceProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.translateJourneyPageUseCaseProvider = translateJourneyPageUseCaseProvider;
    this.translateJourneyQuestionUseCaseProvider = translateJourneyQuestionUseCaseProvider;
  }

  @Override
  public TranslateJourneyUseCase get() {
    // Providers are read left to right in constructor order: service, repository, page use case,
    // then question use case. An exception from any one of them stops the build before the later
    // ones are asked.
    return newInstance(journeyTranslationServiceProvider.get(), journeyTranslationRepositoryProvider.get(), translateJourneyPageUseCaseProvider.get(), translateJourneyQuestionUseCaseProvider.get());
  }

  public static TranslateJourneyUseCase_Factory create(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<TranslateJourneyPageUseCase> translateJourneyPageUseCaseProvider,
      Provider<TranslateJourneyQuestionUseCase> translateJourneyQuestionUseCaseProvider) {
    return new TranslateJourneyUseCase_Factory(journeyTranslationServiceProvider, journeyTranslationRepositoryProvider, translateJourneyPageUseCaseProvider, translateJourneyQuestionUseCaseProvider);
  }

  public static TranslateJourneyUseCase newInstance(
      JourneyTranslationService journeyTranslationService,
      JourneyTranslationRepository journeyTranslationRepository,
      TranslateJourneyPageUseCase translateJourneyPageUseCase,
      TranslateJourneyQuestionUseCase translateJourneyQuestionUseCase) {
    return new TranslateJourneyUseCase(journeyTranslationService, journeyTranslationRepository, translateJourneyPageUseCase, translateJourneyQuestionUseCase);
  }
}
