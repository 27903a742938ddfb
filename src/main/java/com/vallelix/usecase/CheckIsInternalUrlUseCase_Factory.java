/*
 * Supplies CheckIsInternalUrlUseCase instances wired with an environment, a database handler and a
 * logger, each drawn from its own provider when get runs. create stores the three providers, and
 * newInstance performs the constructor call.
 */
package com.vallelix.usecase;

import com.vallelix.Environment;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class CheckIsInternalUrlUseCase_Factory implements Provider {
  private final Provider<Environment> environmentProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<Logger> loggerProvider;

  private CheckIsInternalUrlUseCase_Factory(Provider<Environment> environmentProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<Logger> loggerProvider) {
    this.environmentProvider = environmentProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CheckIsInternalUrlUseCase get() {
    // Java evaluates the arguments in order, so the environment provider is called before the
    // database handler and logger providers. Each call yields a new use case.
    return newInstance(environmentProvider.get(), dbHandlerProvider.get(), loggerProvider.get());
  }

  public static CheckIsInternalUrlUseCase_Factory create(Provider<Environment> environmentProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<Logger> loggerProvider) {
    return new CheckIsInternalUrlUseCase_Factory(environmentProvider, dbHandlerProvider, loggerProvider);
  }

  public static CheckIsInternalUrlUseCase newInstance(Environment environment, IDBHandler dbHandler,
      Logger logger) {
    return new CheckIsInternalUrlUseCase(environment, dbHandler, logger);
  }
}
