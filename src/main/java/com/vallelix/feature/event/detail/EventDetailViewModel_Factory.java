/*
 * Builds EventDetailViewModel objects from seven providers: an EventInteractor, a
 * TimelineUiMessageMappers, a Logger, and four view model delegates for message actions, HTML
 * body, attachments and event actions. create stores the providers, get pulls one value from each
 * in field order, and newInstance calls the constructor, so every get produces a separate view
 * model.
 */
package com.vallelix.feature.event.detail;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;

public final class EventDetailViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  /**
   * Feeds the constructor's uiMessageMapper argument with a TimelineUiMessageMappers value.
   */
  private final Provider uiMessageMapperProvider;

  private final Provider loggerProvider;

  /**
   * This and the next three providers must return the Impl classes of their delegates, because get
   * casts to Impl and newInstance accepts only Impl types.
   */
  private final Provider messageActionsViewModelDelegateProvider;

  private final Provider htmlBodyViewModelDelegateProvider;

  private final Provider attachmentsViewModelDelegateProvider;

  private final Provider eventActionsViewModelDelegateProvider;

  private EventDetailViewModel_Factory(Provider interactorProvider,
      Provider uiMessageMapperProvider, Provider loggerProvider,
      Provider messageActionsViewModelDelegateProvider,
      Provider htmlBodyViewModelDelegateProvider, Provider attachmentsViewModelDelegateProvider,
      Provider eventActionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
    this.attachmentsViewModelDelegateProvider = attachmentsViewModelDelegateProvider;
    this.eventActionsViewModelDelegateProvider = eventActionsViewModelDelegateProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // The casts are checked only at run time, so a provider that yields anything other than the
    // named Impl class fails here with ClassCastException. A failure at any argument means the
    // later providers are not queried and no view model is built.
    return newInstance((EventInteractor) interactorProvider.get(), (TimelineUiMessageMappers) uiMessageMapperProvider.get(), (Logger) loggerProvider.get(), (MessageActionsViewModelDelegate.Impl) messageActionsViewModelDelegateProvider.get(), (HtmlBodyViewModelDelegate.Impl) htmlBodyViewModelDelegateProvider.get(), (AttachmentsViewModelDelegate.Impl) attachmentsViewModelDelegateProvider.get(), (EventActionsViewModelDelegate.Impl) eventActionsViewModelDelegateProvider.get());
  }

  public static EventDetailViewModel_Factory create(Provider interactorProvider,
      Provider uiMessageMapperProvider, Provider loggerProvider,
      Provider messageActionsViewModelDelegateProvider,
      Provider htmlBodyViewModelDelegateProvider, Provider attachmentsViewModelDelegateProvider,
      Provider eventActionsViewModelDelegateProvider) {
    return new EventDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, htmlBodyViewModelDelegateProvider, attachmentsViewModelDelegateProvider, eventActionsViewModelDelegateProvider);
  }

  /**
   * Lets a view model be built from delegates made by hand. Any such delegate must be an instance
   * of the named Impl type to fit the parameter list.
   */
  public static EventDetailViewModel newInstance(EventInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate,
      AttachmentsViewModelDelegate.Impl attachmentsViewModelDelegate,
      EventActionsViewModelDelegate.Impl eventActionsViewModelDelegate) {
    return new EventDetailViewModel(interactor, uiMessageMapper, logger, messageActionsViewModelDelegate, htmlBodyViewModelDelegate, attachmentsViewModelDelegate, eventActionsViewModelDelegate);
  }
}
