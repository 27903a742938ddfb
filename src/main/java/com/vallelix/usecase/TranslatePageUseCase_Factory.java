/*
 * Builds TranslatePageUseCase from a translation web service, a message translation repository and
 * a message repository. create stores the providers once, and each get() resolves all three,
 * translation service first, then passes them through newInstance to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.TranslationService;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link TranslatePageUseCase}.
 */
public final class TranslatePageUseCase_Factory implements Provider<TranslatePageUseCase> {
  /**
   * This factory holds the same dependency set as TranslateMessageUseCase_Factory, with
   * MessageRepository from com.vallelix.storage.repository.
   */
  private final Provider<TranslationService> translationServiceProvider;

  /**
   * Comes from the message subpackage and is the middle argument.
   */
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * Declared last, matching its position in get(), create and newInstance.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private TranslatePageUseCase_Factory(Provider<TranslationService> translationServiceProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.translationServiceProvider = translationServiceProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public TranslatePageUseCase get() {
    // A fresh TranslatePageUseCase is made on every call; if a provider throws, the providers
    // after it are not called.
    return newInstance(translationServiceProvider.get(), messageTranslationRepositoryProvider.get(), messageRepositoryProvider.get());
  }

  public static TranslatePageUseCase_Factory create(
      Provider<TranslationService> translationServiceProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new TranslatePageUseCase_Factory(translationServiceProvider, messageTranslationRepositoryProvider, messageRepositoryProvider);
  }

  /**
   * Lets the use case be built from existing objects without any provider.
   */
  public static TranslatePageUseCase newInstance(TranslationService translationService,
      MessageTranslationRepository messageTranslationRepository,
      MessageRepository messageRepository) {
    return new TranslatePageUseCase(translationService, messageTranslationRepository, messageRepository);
  }
}
