/*
 * Supplies InitComposeCommentsUseCase instances from two providers, a database handler and a
 * StringProvider. Each get resolves both and passes them to newInstance, which constructs a new
 * use case every time.
 */
package com.vallelix.usecase.comments;

import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class InitComposeCommentsUseCase_Factory implements Provider<InitComposeCommentsUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Holds a provider of StringProvider, not a StringProvider itself; get calls it to obtain one.
   */
  private final Provider<StringProvider> stringProvider;

  private InitComposeCommentsUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<StringProvider> stringProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public InitComposeCommentsUseCase get() {
    // Arguments go in the constructor's order, database handler first and strings second; swapping
    // them would not compile because the types differ.
    return newInstance(dbHandlerProvider.get(), stringProvider.get());
  }

  public static InitComposeCommentsUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<StringProvider> stringProvider) {
    return new InitComposeCommentsUseCase_Factory(dbHandlerProvider, stringProvider);
  }

  public static InitComposeCommentsUseCase newInstance(IDBHandler dbHandler,
      StringProvider stringProvider) {
    return new InitComposeCommentsUseCase(dbHandler, stringProvider);
  }
}
