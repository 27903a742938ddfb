/*
 * Builds MessageReactionLocalUpdateUseCase objects from a database handler provider and a Logger
 * provider; each get() reads the handler first and then the logger, casts them and passes both to
 * newInstance(), which calls the use case constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class MessageReactionLocalUpdateUseCase_Factory implements Provider {
  private final Provider dbHandlerProvider;

  private final Provider loggerProvider;

  private MessageReactionLocalUpdateUseCase_Factory(Provider dbHandlerProvider,
      Provider loggerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MessageReactionLocalUpdateUseCase get() {
    return newInstance((IDBHandler) dbHandlerProvider.get(), (Logger) loggerProvider.get());
  }

  public static MessageReactionLocalUpdateUseCase_Factory create(Provider dbHandlerProvider,
      Provider loggerProvider) {
    return new MessageReactionLocalUpdateUseCase_Factory(dbHandlerProvider, loggerProvider);
  }

  /**
   * Can be called directly with an existing handler and logger to skip the providers; it creates a
   * new use case on every call.
   */
  public static MessageReactionLocalUpdateUseCase newInstance(IDBHandler dbHandler,
      Logger logger) {
    return new MessageReactionLocalUpdateUseCase(dbHandler, logger);
  }
}
