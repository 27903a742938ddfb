/*
 * Creates CommentsListViewModel objects from six providers: the comments interactor, a logger,
 * comment UI mappers, a string provider, and the attachments and message actions view model
 * delegates. The factory is built only through create. Each get reads every provider once and
 * constructs a new view model through newInstance.
 */
package com.vallelix.viewmodel.comments;

import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;

public final class CommentsListViewModel_Factory implements Provider<CommentsListViewModel> {
  /**
   * The view model receives whatever CommentsListInteractor this provider yields. If it is wired
   * to CommentsListInteractor_Factory, that is a newly constructed interactor for each view model.
   */
  private final Provider<CommentsListInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CommentUiMappers> commentUiMappersProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Typed to the Impl class nested in AttachmentsViewModelDelegate, so the bound type is that
   * nested class itself.
   */
  private final Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider;

  /**
   * Like the attachments provider, typed to the nested Impl class; its value is passed sixth and
   * last.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  /**
   * Keeps the six providers as given; a null one fails only when get calls it.
   */
  private CommentsListViewModel_Factory(Provider<CommentsListInteractor> interactorProvider,
      Provider<Logger> loggerProvider, Provider<CommentUiMappers> commentUiMappersProvider,
      Provider<StringProvider> stringProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.commentUiMappersProvider = commentUiMappersProvider;
    this.stringProvider = stringProvider;
    this.attachmentsViewModelDelegateProvider = attachmentsViewModelDelegateProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
  }

  @Override
  public CommentsListViewModel get() {
    // Providers are read left to right. A throw from the interactor provider, which comes first,
    // stops construction before the logger or any delegate is obtained.
    return newInstance(interactorProvider.get(), loggerProvider.get(), commentUiMappersProvider.get(), stringProvider.get(), attachmentsViewModelDelegateProvider.get(), messageActionsViewModelDelegateProvider.get());
  }

  public static CommentsListViewModel_Factory create(
      Provider<CommentsListInteractor> interactorProvider, Provider<Logger> loggerProvider,
      Provider<CommentUiMappers> commentUiMappersProvider,
      Provider<StringProvider> stringProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider) {
    // Passes the providers to the private constructor in declaration order; nothing is resolved
    // yet.
    return new CommentsListViewModel_Factory(interactorProvider, loggerProvider, commentUiMappersProvider, stringProvider, attachmentsViewModelDelegateProvider, messageActionsViewModelDelegateProvider);
  }

  public static CommentsListViewModel newInstance(CommentsListInteractor interactor, Logger logger,
      CommentUiMappers commentUiMappers, StringProvider stringProvider,
      AttachmentsViewModelDelegate.Impl attachmentsViewModelDelegate,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate) {
    // Static and provider-free. The arguments are positional and must keep the constructor's
    // order: interactor, logger, mappers, strings, attachments delegate, then message actions
    // delegate.
    return new CommentsListViewModel(interactor, logger, commentUiMappers, stringProvider, attachmentsViewModelDelegate, messageActionsViewModelDelegate);
  }
}
