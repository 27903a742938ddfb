/*
 * Builds a TimelineViewModel from a TimelineInteractor, a TimelineUiMessageMappers, a Logger and
 * the nested Impl types of four view-model delegates. create wraps seven providers in a factory
 * whose constructor is private. Each get call resolves those providers left to right and hands the
 * results to newInstance, which calls the TimelineViewModel constructor in the same order. Any
 * Provider of TimelineInteractor can fill the first slot, including a TimelineInteractor_Factory.
 */
package com.vallelix.viewmodel.timeline;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;

import dagger.internal.Provider;

/**
 * Silences unchecked and rawtypes warnings and two Kotlin-internal inspection keys for this class;
 * behaviour is unaffected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimelineViewModel_Factory implements Provider<TimelineViewModel> {
  private final Provider<TimelineInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  private final Provider<Logger> loggerProvider;

  // The four delegate providers are typed on the nested Impl classes, not the enclosing delegate
  // types. So the view model constructor receives the Impl types.
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider;

  private final Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider;

  private final Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider;

  // Private, so factories come only from create. Providers are stored without checks, so a null
  // provider shows up as a NullPointerException on the first get.
  private TimelineViewModel_Factory(Provider<TimelineInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.pollViewModelDelegateProvider = pollViewModelDelegateProvider;
    this.eventActionsViewModelDelegateProvider = eventActionsViewModelDelegateProvider;
    this.attachmentsViewModelDelegateProvider = attachmentsViewModelDelegateProvider;
  }

  @Override
  public TimelineViewModel get() {
    // Each call constructs a new TimelineViewModel. If the interactor provider is a
    // TimelineInteractor_Factory, each call also builds a new interactor and resolves its
    // twenty-two dependencies before the mapper and logger are requested. An exception from any
    // provider stops the later ones from being asked.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), pollViewModelDelegateProvider.get(), eventActionsViewModelDelegateProvider.get(), attachmentsViewModelDelegateProvider.get());
  }

  // Returns a new factory on each call. The provider order must match the fields and the
  // constructor parameters, because values are passed by position.
  public static TimelineViewModel_Factory create(
      Provider<TimelineInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    return new TimelineViewModel_Factory(interactorProvider, uiMessageMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, pollViewModelDelegateProvider, eventActionsViewModelDelegateProvider, attachmentsViewModelDelegateProvider);
  }

  // Constructs the view model directly from resolved values, without providers. Its parameter
  // order must stay aligned with the arguments in get.
  public static TimelineViewModel newInstance(TimelineInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      PollViewModelDelegate.Impl pollViewModelDelegate,
      EventActionsViewModelDelegate.Impl eventActionsViewModelDelegate,
      AttachmentsViewModelDelegate.Impl attachmentsViewModelDelegate) {
    return new TimelineViewModel(interactor, uiMessageMapper, logger, messageActionsViewModelDelegate, pollViewModelDelegate, eventActionsViewModelDelegate, attachmentsViewModelDelegate);
  }
}
