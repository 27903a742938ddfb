/*
 * Builds SetEventRemindersUseCase from the message web service and the database handler; get()
 * resolves both providers and passes them on through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SetEventRemindersUseCase}.
 */
public final class SetEventRemindersUseCase_Factory implements Provider<SetEventRemindersUseCase> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private SetEventRemindersUseCase_Factory(Provider<MessageService> messageServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public SetEventRemindersUseCase get() {
    // A new use case is returned each time; a null provider given to create only fails here, with
    // NullPointerException.
    return newInstance(messageServiceProvider.get(), dbHandlerProvider.get());
  }

  public static SetEventRemindersUseCase_Factory create(
      Provider<MessageService> messageServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new SetEventRemindersUseCase_Factory(messageServiceProvider, dbHandlerProvider);
  }

  /**
   * The message service comes before the database handler, the same order as in create and the
   * constructor.
   */
  public static SetEventRemindersUseCase newInstance(MessageService messageService,
      IDBHandler dbHandler) {
    return new SetEventRemindersUseCase(messageService, dbHandler);
  }
}
