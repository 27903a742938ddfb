/*
 * Produces LoadMetaUrlUseCase instances from a MessageService and a CoroutineDispatcher, both held
 * as providers and resolved only inside get before being passed to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadMetaUrlUseCase_Factory implements Provider<LoadMetaUrlUseCase> {
  private final Provider<MessageService> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LoadMetaUrlUseCase_Factory(Provider<MessageService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadMetaUrlUseCase get() {
    // The field named apiProvider holds the MessageService provider; it is resolved first, then
    // the dispatcher, on each call.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static LoadMetaUrlUseCase_Factory create(Provider<MessageService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadMetaUrlUseCase_Factory(apiProvider, dispatcherProvider);
  }

  /** Proxies {@link LoadMetaUrlUseCase#LoadMetaUrlUseCase(MessageService, CoroutineDispatcher)}. */
  public static LoadMetaUrlUseCase newInstance(MessageService api, CoroutineDispatcher dispatcher) {
    return new LoadMetaUrlUseCase(api, dispatcher);
  }
}
