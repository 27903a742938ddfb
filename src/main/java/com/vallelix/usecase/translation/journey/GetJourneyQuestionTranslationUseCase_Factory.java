/*
 * Produces GetJourneyQuestionTranslationUseCase objects from a journey translation service and a
 * journey translation repository, each behind a provider. create stores both providers, get
 * resolves them, and newInstance passes them to the constructor. The dependency pair is the same
 * one the page-translation factory in this package takes, so both use cases can be fed from the
 * same bindings.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetJourneyQuestionTranslationUseCase_Factory implements Provider<GetJourneyQuestionTranslationUseCase> {
  private final Provider<JourneyTranslationService> journeyTranslationServiceProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Assigns the two providers and resolves neither.
   */
  private GetJourneyQuestionTranslationUseCase_Factory(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeyTranslationServiceProvider = journeyTranslationServiceProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public GetJourneyQuestionTranslationUseCase get() {
    // Service first, repository second, and a new use case object per call.
    return newInstance(journeyTranslationServiceProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static GetJourneyQuestionTranslationUseCase_Factory create(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new GetJourneyQuestionTranslationUseCase_Factory(journeyTranslationServiceProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Builds the use case from already resolved service and repository objects, in the constructor's
   * order.
   */
  public static GetJourneyQuestionTranslationUseCase newInstance(
      JourneyTranslationService journeyTranslationService,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new GetJourneyQuestionTranslationUseCase(journeyTranslationService, journeyTranslationRepository);
  }
}
