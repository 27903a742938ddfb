/*
 * Builds GetMessageActiveTranslationUseCase objects from a single message-translation repository
 * provider. create keeps the provider, get resolves it, and newInstance calls the constructor with
 * the result.
 */
package com.vallelix.usecase.translation;

import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

public final class GetMessageActiveTranslationUseCase_Factory implements Provider<GetMessageActiveTranslationUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private GetMessageActiveTranslationUseCase_Factory(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public GetMessageActiveTranslationUseCase get() {
    // Resolves the repository once per call and wraps it in a new use case object.
    return newInstance(messageTranslationRepositoryProvider.get());
  }

  public static GetMessageActiveTranslationUseCase_Factory create(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new GetMessageActiveTranslationUseCase_Factory(messageTranslationRepositoryProvider);
  }

  /**
   * Lets callers holding a repository build the use case without going through a provider.
   */
  public static GetMessageActiveTranslationUseCase newInstance(
      MessageTranslationRepository messageTranslationRepository) {
    return new GetMessageActiveTranslationUseCase(messageTranslationRepository);
  }
}
