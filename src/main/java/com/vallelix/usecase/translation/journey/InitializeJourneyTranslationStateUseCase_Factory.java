/*
 * Creates InitializeJourneyTranslationStateUseCase objects from one journey translation repository
 * provider. create stores the provider, get resolves it, and newInstance calls the constructor.
 */
package com.vallelix.usecase.translation.journey;

import com.vallelix.storage.repository.journey.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class InitializeJourneyTranslationStateUseCase_Factory implements Provider<InitializeJourneyTranslationStateUseCase> {
  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private InitializeJourneyTranslationStateUseCase_Factory(
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public InitializeJourneyTranslationStateUseCase get() {
    // Resolves the repository and builds a new use case on every call.
    return newInstance(journeyTranslationRepositoryProvider.get());
  }

  public static InitializeJourneyTranslationStateUseCase_Factory create(
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new InitializeJourneyTranslationStateUseCase_Factory(journeyTranslationRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds.
   */
  public static InitializeJourneyTranslationStateUseCase newInstance(
      JourneyTranslationRepository journeyTranslationRepository) {
    return new InitializeJourneyTranslationStateUseCase(journeyTranslationRepository);
  }
}
