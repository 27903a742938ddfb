/*
 * Produces GetFileUseCaseCo objects from a single MessageService provider; create stores it, and
 * each get() resolves it and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

public final class GetFileUseCaseCo_Factory implements Provider<GetFileUseCaseCo> {
  /**
   * The same MessageService type that GetFileUseCase_Factory takes, so one binding can serve both
   * factories.
   */
  private final Provider<MessageService> messageServiceProvider;

  private GetFileUseCaseCo_Factory(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public GetFileUseCaseCo get() {
    return newInstance(messageServiceProvider.get());
  }

  public static GetFileUseCaseCo_Factory create(Provider<MessageService> messageServiceProvider) {
    return new GetFileUseCaseCo_Factory(messageServiceProvider);
  }

  public static GetFileUseCaseCo newInstance(MessageService messageService) {
    return new GetFileUseCaseCo(messageService);
  }
}
