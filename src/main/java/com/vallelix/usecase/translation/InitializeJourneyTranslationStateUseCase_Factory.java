/*
 * Creates InitializeJourneyTranslationStateUseCase objects that depend only on a
 * JourneyTranslationRepository. get takes the repository from the stored provider and passes it to
 * newInstance, which calls the constructor; create wraps a provider in a new factory.
 */
package com.vallelix.usecase.translation;

import com.vallelix.storage.repository.JourneyTranslationRepository;

import dagger.internal.Provider;

public final class InitializeJourneyTranslationStateUseCase_Factory implements Provider<InitializeJourneyTranslationStateUseCase> {
  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  public InitializeJourneyTranslationStateUseCase_Factory(
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public InitializeJourneyTranslationStateUseCase get() {
    // Whether this use case shares its repository with the translation use cases depends on the
    // provider's scope, since JourneyTranslationRepository_Factory by itself makes a new
    // repository on every call.
    return newInstance(journeyTranslationRepositoryProvider.get());
  }

  public static InitializeJourneyTranslationStateUseCase_Factory create(
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new InitializeJourneyTranslationStateUseCase_Factory(journeyTranslationRepositoryProvider);
  }

  public static InitializeJourneyTranslationStateUseCase newInstance(
      JourneyTranslationRepository journeyTranslationRepository) {
    return new InitializeJourneyTranslationStateUseCase(journeyTranslationRepository);
  }
}
