/*
 * Produces DeleteMessageUseCaseRx objects bound to a message web service and a database handler.
 * get fetches the service first, then the handler, from the stored providers, and newInstance
 * hands both to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

/**
 * Takes a MessageService and an IDBHandler, whereas DeleteMessageUseCase_Factory takes only a
 * MessageRepository; the two factories build different types.
 */
public final class DeleteMessageUseCaseRx_Factory implements Provider {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private DeleteMessageUseCaseRx_Factory(Provider<MessageService> messageServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public DeleteMessageUseCaseRx get() {
    return newInstance(messageServiceProvider.get(), dbHandlerProvider.get());
  }

  public static DeleteMessageUseCaseRx_Factory create(
      Provider<MessageService> messageServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new DeleteMessageUseCaseRx_Factory(messageServiceProvider, dbHandlerProvider);
  }

  public static DeleteMessageUseCaseRx newInstance(MessageService messageService,
      IDBHandler dbHandler) {
    return new DeleteMessageUseCaseRx(messageService, dbHandler);
  }
}
