/*
 * Supplies LoadGiphyMetaUrlUseCase to Dagger from two providers, a MessageService and a coroutine
 * dispatcher, through create, get and newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadGiphyMetaUrlUseCase_Factory implements Provider<LoadGiphyMetaUrlUseCase> {
  private final Provider<MessageService> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LoadGiphyMetaUrlUseCase_Factory(Provider<MessageService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadGiphyMetaUrlUseCase get() {
    // The service and the dispatcher are resolved on each call in constructor order and wrapped in
    // a new use case.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static LoadGiphyMetaUrlUseCase_Factory create(Provider<MessageService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadGiphyMetaUrlUseCase_Factory(apiProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that takes both values already resolved, in the same argument order
   * as the constructor.
   */
  public static LoadGiphyMetaUrlUseCase newInstance(MessageService api,
      CoroutineDispatcher dispatcher) {
    return new LoadGiphyMetaUrlUseCase(api, dispatcher);
  }
}
