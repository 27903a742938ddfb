/*
 * Supplies SaveMessageAutoTranslationUseCase instances from two providers: one for the message
 * translation repository and one for the database handler. create stores them, get() resolves
 * both, and newInstance runs the constructor with the results.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SaveMessageAutoTranslationUseCase}.
 */
public final class SaveMessageAutoTranslationUseCase_Factory implements Provider<SaveMessageAutoTranslationUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private SaveMessageAutoTranslationUseCase_Factory(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public SaveMessageAutoTranslationUseCase get() {
    // Both providers are queried on every call, so each get() returns a new use case.
    return newInstance(messageTranslationRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static SaveMessageAutoTranslationUseCase_Factory create(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new SaveMessageAutoTranslationUseCase_Factory(messageTranslationRepositoryProvider, dbHandlerProvider);
  }

  /**
   * The repository comes first and the database handler second, matching the constructor.
   */
  public static SaveMessageAutoTranslationUseCase newInstance(
      MessageTranslationRepository messageTranslationRepository, IDBHandler dbHandler) {
    return new SaveMessageAutoTranslationUseCase(messageTranslationRepository, dbHandler);
  }
}
