/*
 * Creates ClearTranslationCacheUseCase instances that hold both a message translation repository
 * and a journey translation repository. The factory keeps a provider for each, obtained through
 * create. get asks the message provider and then the journey provider, and newInstance forwards
 * the two values in that same order to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

public final class ClearTranslationCacheUseCase_Factory implements Provider {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private ClearTranslationCacheUseCase_Factory(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
  }

  @Override
  public ClearTranslationCacheUseCase get() {
    return newInstance(messageTranslationRepositoryProvider.get(), journeyTranslationRepositoryProvider.get());
  }

  public static ClearTranslationCacheUseCase_Factory create(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider) {
    return new ClearTranslationCacheUseCase_Factory(messageTranslationRepositoryProvider, journeyTranslationRepositoryProvider);
  }

  /**
   * The two parameters are distinct repository types, so the compiler rejects a swapped order.
   * Adding a third repository means changing the constructor, this method, create, get and the
   * fields together.
   */
  public static ClearTranslationCacheUseCase newInstance(
      MessageTranslationRepository messageTranslationRepository,
      JourneyTranslationRepository journeyTranslationRepository) {
    return new ClearTranslationCacheUseCase(messageTranslationRepository, journeyTranslationRepository);
  }
}
