/*
 * Builds AcknowledgeNewsReadUseCase objects for dependency injection from a message service
 * provider and a provider of LoadMessageUseCase, itself another injected use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

public final class AcknowledgeNewsReadUseCase_Factory implements Provider<AcknowledgeNewsReadUseCase> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private AcknowledgeNewsReadUseCase_Factory(Provider<MessageService> messageServiceProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
  }

  @Override
  public AcknowledgeNewsReadUseCase get() {
    // Resolves both providers on every call and wraps the results in a fresh use case; the nested
    // LoadMessageUseCase is whatever its own provider returns.
    return newInstance(messageServiceProvider.get(), loadMessageUseCaseProvider.get());
  }

  public static AcknowledgeNewsReadUseCase_Factory create(
      Provider<MessageService> messageServiceProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider) {
    return new AcknowledgeNewsReadUseCase_Factory(messageServiceProvider, loadMessageUseCaseProvider);
  }

  public static AcknowledgeNewsReadUseCase newInstance(MessageService messageService,
      LoadMessageUseCase loadMessageUseCase) {
    return new AcknowledgeNewsReadUseCase(messageService, loadMessageUseCase);
  }
}
