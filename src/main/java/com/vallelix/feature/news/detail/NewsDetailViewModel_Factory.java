/*
 * Produces NewsDetailViewModel instances for Dagger from six providers: the news interactor, a
 * timeline message mapper, a logger, and the concrete Impl classes of three view model delegates
 * for message actions, HTML body and attachments. The private constructor only stores the
 * providers, so nothing is resolved until get runs. get then reads every provider once and
 * forwards the values to newInstance, which calls the view model's constructor. create is the only
 * way to build the factory.
 */
package com.vallelix.feature.news.detail;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;

public final class NewsDetailViewModel_Factory implements Provider<NewsDetailViewModel> {
  private final Provider<NewsInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed to the nested Impl class rather than its enclosing type, so the binding graph must be
   * able to provide that concrete class, and the same holds for the two delegate providers below.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider;

  private final Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider;

  private NewsDetailViewModel_Factory(Provider<NewsInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
    this.attachmentsViewModelDelegateProvider = attachmentsViewModelDelegateProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // Six provider reads per call, in constructor order; if any get throws, no view model is built
    // and the exception propagates out of this call.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), htmlBodyViewModelDelegateProvider.get(), attachmentsViewModelDelegateProvider.get());
  }

  public static NewsDetailViewModel_Factory create(Provider<NewsInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    return new NewsDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, htmlBodyViewModelDelegateProvider, attachmentsViewModelDelegateProvider);
  }

  /**
   * Parameters are positional and must keep the same order as NewsDetailViewModel's constructor;
   * the three delegate Impl types differ, so mixing them up fails to compile.
   */
  public static NewsDetailViewModel newInstance(NewsInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate,
      AttachmentsViewModelDelegate.Impl attachmentsViewModelDelegate) {
    return new NewsDetailViewModel(interactor, uiMessageMapper, logger, messageActionsViewModelDelegate, htmlBodyViewModelDelegate, attachmentsViewModelDelegate);
  }
}
