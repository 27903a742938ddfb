/*
 * Creates HtmlBodyInteractorDelegateCo instances from three providers: MessageRepository,
 * GetNavigationFromUrlAndDownloadFileUseCaseCo and Logger. create() stores them, get() resolves
 * each once per call, and newInstance passes the three values to the constructor in that same
 * order.
 */
package com.vallelix.viewmodel.delegates.htmlbody;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class HtmlBodyInteractorDelegateCo_Factory implements Provider<HtmlBodyInteractorDelegateCo> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Second in every parameter list; its position must match the constructor's second argument.
   */
  private final Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private HtmlBodyInteractorDelegateCo_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getNavigationFromUrlAndDownloadFileUseCaseProvider = getNavigationFromUrlAndDownloadFileUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HtmlBodyInteractorDelegateCo get() {
    // The repository, then the use case, then the logger are resolved left to right; if any
    // provider throws, the rest are skipped and no delegate is created.
    return newInstance(messageRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseProvider.get(), loggerProvider.get());
  }

  public static HtmlBodyInteractorDelegateCo_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new HtmlBodyInteractorDelegateCo_Factory(messageRepositoryProvider, getNavigationFromUrlAndDownloadFileUseCaseProvider, loggerProvider);
  }

  /**
   * Builds a delegate from already-resolved values, for callers that hold the dependencies instead
   * of providers; each call constructs a new object.
   */
  public static HtmlBodyInteractorDelegateCo newInstance(MessageRepository messageRepository,
      GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCase,
      Logger logger) {
    return new HtmlBodyInteractorDelegateCo(messageRepository, getNavigationFromUrlAndDownloadFileUseCase, logger);
  }
}
