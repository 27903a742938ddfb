/*
 * Produces GetFileUseCase objects from a single MessageService provider; create stores it, and
 * each get() resolves it and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

public final class GetFileUseCase_Factory implements Provider<GetFileUseCase> {
  private final Provider<MessageService> messageServiceProvider;

  private GetFileUseCase_Factory(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public GetFileUseCase get() {
    return newInstance(messageServiceProvider.get());
  }

  public static GetFileUseCase_Factory create(Provider<MessageService> messageServiceProvider) {
    return new GetFileUseCase_Factory(messageServiceProvider);
  }

  /**
   * Builds the use case directly from a MessageService the caller already holds, bypassing the
   * provider.
   */
  public static GetFileUseCase newInstance(MessageService messageService) {
    return new GetFileUseCase(messageService);
  }
}
