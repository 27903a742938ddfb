/*
 * Produces GetCommentRepliesUseCase objects from a message service, a database handler and a
 * SaveMessageAutoTranslationUseCase. create stores the three providers, and each get() resolves
 * them in that order and builds a new use case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class GetCommentRepliesUseCase_Factory implements Provider<GetCommentRepliesUseCase> {
  /**
   * Named apiProvider although its type is Provider of MessageService; the constructor and
   * newInstance receive the resolved value as api.
   */
  private final Provider<MessageService> apiProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Another use case injected as a dependency; it is resolved on each get(), so whether separate
   * replies use cases share one translation instance depends on how this provider is bound.
   */
  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private GetCommentRepliesUseCase_Factory(Provider<MessageService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public GetCommentRepliesUseCase get() {
    // Resolves message service, database handler and translation use case in that order; an
    // exception from one stops the later ones from being queried.
    return newInstance(apiProvider.get(), dbHandlerProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static GetCommentRepliesUseCase_Factory create(Provider<MessageService> apiProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new GetCommentRepliesUseCase_Factory(apiProvider, dbHandlerProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  public static GetCommentRepliesUseCase newInstance(MessageService api, IDBHandler dbHandler,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new GetCommentRepliesUseCase(api, dbHandler, saveMessageAutoTranslationUseCase);
  }
}
