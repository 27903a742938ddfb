/*
 * Produces GetCommentsUseCase objects from a message service, a database handler and a
 * SaveMessageAutoTranslationUseCase, the same three dependencies that
 * GetCommentRepliesUseCase_Factory takes. create stores the providers, and each get() resolves
 * them in that order and constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class GetCommentsUseCase_Factory implements Provider<GetCommentsUseCase> {
  /**
   * Named apiProvider though it supplies a MessageService; the resolved value reaches the
   * constructor as api.
   */
  private final Provider<MessageService> apiProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private GetCommentsUseCase_Factory(Provider<MessageService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public GetCommentsUseCase get() {
    // The three providers are queried left to right on each call; if one throws, the rest are
    // skipped and no use case is created.
    return newInstance(apiProvider.get(), dbHandlerProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static GetCommentsUseCase_Factory create(Provider<MessageService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new GetCommentsUseCase_Factory(apiProvider, dbHandlerProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  public static GetCommentsUseCase newInstance(MessageService api, IDBHandler dbHandler,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new GetCommentsUseCase(api, dbHandler, saveMessageAutoTranslationUseCase);
  }
}
