/*
 * Supplies FetchAndStoreNewsUseCase objects by pairing a message-service provider with a
 * database-handler provider. create stores both providers, get resolves them, and newInstance
 * passes the results to the constructor.
 */
package com.vallelix.usecase.news;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class FetchAndStoreNewsUseCase_Factory implements Provider<FetchAndStoreNewsUseCase> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private FetchAndStoreNewsUseCase_Factory(Provider<MessageService> messageServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public FetchAndStoreNewsUseCase get() {
    // Asks for the message service first and the database handler second, and returns a new use
    // case object on every call.
    return newInstance(messageServiceProvider.get(), dbHandlerProvider.get());
  }

  public static FetchAndStoreNewsUseCase_Factory create(
      Provider<MessageService> messageServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new FetchAndStoreNewsUseCase_Factory(messageServiceProvider, dbHandlerProvider);
  }

  /**
   * Builds the use case directly from already resolved objects, with no provider involved.
   */
  public static FetchAndStoreNewsUseCase newInstance(MessageService messageService,
      IDBHandler dBHandler) {
    return new FetchAndStoreNewsUseCase(messageService, dBHandler);
  }
}
