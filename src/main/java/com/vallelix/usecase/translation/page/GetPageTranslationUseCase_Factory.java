/*
 * Supplies GetPageTranslationUseCase objects through Dagger's Provider interface by holding one
 * provider per constructor dependency and resolving them only when get() is called. create() is
 * the only way to build the factory because its constructor is private, and newInstance() is the
 * shared construction step that get() delegates to.
 */
package com.vallelix.usecase.translation.page;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

public final class GetPageTranslationUseCase_Factory implements Provider<GetPageTranslationUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private GetPageTranslationUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public GetPageTranslationUseCase get() {
    // Dependencies are pulled lazily in constructor order (message repository, journey
    // translations, message translations), and a new use case is constructed on every call.
    // Whether the repositories themselves are shared depends on what the providers return.
    return newInstance(messageRepositoryProvider.get(), journeyTranslationRepositoryProvider.get(), messageTranslationRepositoryProvider.get());
  }

  public static GetPageTranslationUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new GetPageTranslationUseCase_Factory(messageRepositoryProvider, journeyTranslationRepositoryProvider, messageTranslationRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the use case directly, without
   * going through providers.
   */
  public static GetPageTranslationUseCase newInstance(MessageRepository messageRepository,
      JourneyTranslationRepository journeyTranslationRepository,
      MessageTranslationRepository messageTranslationRepository) {
    return new GetPageTranslationUseCase(messageRepository, journeyTranslationRepository, messageTranslationRepository);
  }
}
