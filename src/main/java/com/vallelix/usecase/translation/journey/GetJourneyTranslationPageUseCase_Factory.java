/*
 * Supplies GetJourneyTranslationPageUseCase objects from a journey translation service provider
 * and a journey translation repository provider. create records them, get resolves both on each
 * call, and newInstance calls the use case constructor. It takes the same two dependency types as
 * the question-translation factory beside it.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class GetJourneyTranslationPageUseCase_Factory implements Provider<GetJourneyTranslationPageUseCase> {
  private final Provider<JourneyTranslationService> journeyTranslationServiceProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  /**
   * Only stores the providers; no service or repository is obtained here.
   */
  private GetJourneyTranslationPageUseCase_Factory(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeyTranslationServiceProvider = journeyTranslationServiceProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public GetJourneyTranslationPageUseCase get() {
    // Resolves the service and then the repository, returning a newly constructed use case each
    // time.
    return newInstance(journeyTranslationServiceProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static GetJourneyTranslationPageUseCase_Factory create(
      Provider<JourneyTranslationService> journeyTranslationServiceProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new GetJourneyTranslationPageUseCase_Factory(journeyTranslationServiceProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * Constructs the use case directly from the two objects, with no provider lookup.
   */
  public static GetJourneyTranslationPageUseCase newInstance(
      JourneyTranslationService journeyTranslationService,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new GetJourneyTranslationPageUseCase(journeyTranslationService, journeyTranslationRepository);
  }
}
