/*
 * Builds GetJourneyTranslationUseCase objects from four providers: a journey translation service,
 * a journey translation repository, a page-translation use case and a question-translation use
 * case. create stores the providers, get resolves all four and newInstance passes them to the
 * constructor. The last two dependencies are use cases that themselves take the same service and
 * repository types, so one get call can lead to several lookups of those bindings, depending on
 * how the page and question providers produce their values.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetJourneyTranslationUseCase_Factory implements Provider<GetJourneyTranslationUseCase> {
  private final Provider<JourneyTranslationService> journeyTranslationServiceProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Supplies the page-translation use case; resolved only when get runs.
   */
  private final Provider<GetJourneyTranslationPageUseCase> getJourneyTranslationPageUseCaseProvider;

  /**
   * Supplies the question-translation use case; resolved only when get runs, after the page use
   * case.
   */
  private final Provider<GetJourneyQuestionTranslationUseCase> getJourneyQuestionTranslationUseCaseProvider;

  private GetJourneyTranslationUseCase_Factory(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<GetJourneyTranslationPageUseCase> getJourneyTranslationPageUseCaseProvider,
      Provider<GetJourneyQuestionTranslationUseCase> getJourneyQuestionTranslationUseCaseProvider) {
    this.journeyTranslationServiceProvider = journeyTranslationServiceProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.getJourneyTranslationPageUseCaseProvider = getJourneyTranslationPageUseCaseProvider;
    this.getJourneyQuestionTranslationUseCaseProvider = getJourneyQuestionTranslationUseCaseProvider;
  }

  @Override
  public GetJourneyTranslationUseCase get() {
    // Evaluates left to right: service, repository, page use case, then question use case. Every
    // call yields a new GetJourneyTranslationUseCase, while the objects inside it are whatever the
    // providers return.
    return newInstance(journeyTranslationServiceProvider.get(), journeyTranslationRepositoryProvider.get(), getJourneyTranslationPageUseCaseProvider.get(), getJourneyQuestionTranslationUseCaseProvider.get());
  }

  public static GetJourneyTranslationUseCase_Factory create(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<GetJourneyTranslationPageUseCase> getJourneyTranslationPageUseCaseProvider,
      Provider<GetJourneyQuestionTranslationUseCase> getJourneyQuestionTranslationUseCaseProvider) {
    return new GetJourneyTranslationUseCase_Factory(journeyTranslationServiceProvider, journeyTranslationRepositoryProvider, getJourneyTranslationPageUseCaseProvider, getJourneyQuestionTranslationUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies. The parameter
   * order is passed straight through to the constructor, so reordering either side changes which
   * object fills which slot.
   */
  public static GetJourneyTranslationUseCase newInstance(
      JourneyTranslationService journeyTranslationService,
      JourneyTranslationRepository journeyTranslationRepository,
      GetJourneyTranslationPageUseCase getJourneyTranslationPageUseCase,
      GetJourneyQuestionTranslationUseCase getJourneyQuestionTranslationUseCase) {
    return new GetJourneyTranslationUseCase(journeyTranslationService, journeyTranslationRepository, getJourneyTranslationPageUseCase, getJourneyQuestionTranslationUseCase);
  }
}
