/*
 * Produces GetCurrentPinnedMessageUseCase objects from a database handler and a coroutine
 * dispatcher. create stores both providers, and each get() resolves them and constructs a new use
 * case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentPinnedMessageUseCase_Factory implements Provider<GetCurrentPinnedMessageUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * The dispatcher is taken as given from this provider; the factory neither picks nor checks it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetCurrentPinnedMessageUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCurrentPinnedMessageUseCase get() {
    // The database handler is resolved before the dispatcher on every call, and nothing is cached
    // between calls.
    return newInstance(dbHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCurrentPinnedMessageUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCurrentPinnedMessageUseCase_Factory(dbHandlerProvider, ioDispatcherProvider);
  }

  public static GetCurrentPinnedMessageUseCase newInstance(IDBHandler dbHandler,
      CoroutineDispatcher ioDispatcher) {
    return new GetCurrentPinnedMessageUseCase(dbHandler, ioDispatcher);
  }
}
