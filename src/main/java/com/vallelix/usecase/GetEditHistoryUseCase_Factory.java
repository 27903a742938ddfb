/*
 * Produces GetEditHistoryUseCase objects from a message service and a coroutine dispatcher. create
 * stores both providers, and each get() resolves them and constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetEditHistoryUseCase_Factory implements Provider<GetEditHistoryUseCase> {
  /**
   * Named apiProvider though it supplies a MessageService, which reaches the constructor as api.
   */
  private final Provider<MessageService> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetEditHistoryUseCase_Factory(Provider<MessageService> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetEditHistoryUseCase get() {
    // The message service is resolved before the dispatcher, and each call builds a new use case.
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetEditHistoryUseCase_Factory create(Provider<MessageService> apiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetEditHistoryUseCase_Factory(apiProvider, ioDispatcherProvider);
  }

  public static GetEditHistoryUseCase newInstance(MessageService api,
      CoroutineDispatcher ioDispatcher) {
    return new GetEditHistoryUseCase(api, ioDispatcher);
  }
}
