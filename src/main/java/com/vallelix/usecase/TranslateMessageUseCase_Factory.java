/*
 * Assembles TranslateMessageUseCase from a translation web service, a message translation
 * repository and a message repository. create stores the three providers, and get() resolves them
 * in that order. newInstance passes the results straight to the constructor, so the factory adds
 * no logic of its own beyond ordering.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.TranslationService;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link TranslateMessageUseCase}.
 */
public final class TranslateMessageUseCase_Factory implements Provider<TranslateMessageUseCase> {
  /**
   * This factory takes the same three dependencies in the same order as
   * TranslatePageUseCase_Factory. The MessageRepository here comes from
   * com.vallelix.storage.repository, while the translation repository comes from the message
   * subpackage.
   */
  private final Provider<TranslationService> translationServiceProvider;

  /**
   * Comes from the message subpackage, as imported, and is the second constructor argument.
   */
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * This is the package-level MessageRepository, not the
   * com.vallelix.storage.repository.message.MessageRepository used by
   * SetCommentableUseCase_Factory.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private TranslateMessageUseCase_Factory(
      Provider<TranslationService> translationServiceProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.translationServiceProvider = translationServiceProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public TranslateMessageUseCase get() {
    // Each call resolves the three providers anew; if the translation service provider throws, the
    // other two are never asked.
    return newInstance(translationServiceProvider.get(), messageTranslationRepositoryProvider.get(), messageRepositoryProvider.get());
  }

  public static TranslateMessageUseCase_Factory create(
      Provider<TranslationService> translationServiceProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new TranslateMessageUseCase_Factory(translationServiceProvider, messageTranslationRepositoryProvider, messageRepositoryProvider);
  }

  /**
   * Accepts ready instances in the same order as the constructor.
   */
  public static TranslateMessageUseCase newInstance(TranslationService translationService,
      MessageTranslationRepository messageTranslationRepository,
      MessageRepository messageRepository) {
    return new TranslateMessageUseCase(translationService, messageTranslationRepository, messageRepository);
  }
}
