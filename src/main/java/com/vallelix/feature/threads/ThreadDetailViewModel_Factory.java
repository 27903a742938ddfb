/*
 * Supplies ThreadDetailViewModel objects through Dagger's Provider interface. create() captures
 * five providers, and each get() resolves them and passes the values to newInstance, which calls
 * the view model constructor. The two delegates are requested as their nested Impl types, so the
 * object graph must bind MessageActionsViewModelDelegate.Impl and
 * AttachmentsViewModelDelegate.Impl themselves, not only the outer delegate types.
 */
package com.vallelix.feature.threads;

import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;

public final class ThreadDetailViewModel_Factory implements Provider<ThreadDetailViewModel> {
  private final Provider<ThreadInteractor> interactorProvider;

  private final Provider<CommentUiMappers> commentUiMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider;

  /**
   * Stores the providers untouched. Nothing is resolved until get(), so building the factory never
   * calls the interactor, mapper, logger or delegate providers.
   */
  private ThreadDetailViewModel_Factory(Provider<ThreadInteractor> interactorProvider,
      Provider<CommentUiMappers> commentUiMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.commentUiMapperProvider = commentUiMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.attachmentsViewModelDelegateProvider = attachmentsViewModelDelegateProvider;
  }

  @Override
  public ThreadDetailViewModel get() {
    // Every call resolves all five providers and builds a separate view model; the factory retains
    // no instance between calls.
    return newInstance(interactorProvider.get(), commentUiMapperProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), attachmentsViewModelDelegateProvider.get());
  }

  public static ThreadDetailViewModel_Factory create(
      Provider<ThreadInteractor> interactorProvider,
      Provider<CommentUiMappers> commentUiMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    return new ThreadDetailViewModel_Factory(interactorProvider, commentUiMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, attachmentsViewModelDelegateProvider);
  }

  /**
   * Static, so code that already holds the five values can build the view model directly and skip
   * the providers.
   */
  public static ThreadDetailViewModel newInstance(ThreadInteractor interactor,
      CommentUiMappers commentUiMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      AttachmentsViewModelDelegate.Impl attachmentsViewModelDelegate) {
    return new ThreadDetailViewModel(interactor, commentUiMapper, logger, messageActionsViewModelDelegate, attachmentsViewModelDelegate);
  }
}
