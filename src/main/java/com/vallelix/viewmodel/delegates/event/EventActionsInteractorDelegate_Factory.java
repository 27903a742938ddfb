/*
 * Creates EventActionsInteractorDelegate instances from five providers: the cancel-event,
 * reinstate-event, change-event-response and load-message use cases plus SharedStorageUtils.
 * create() captures the providers in that order, get() resolves one value from each, and
 * newInstance hands them to the constructor. The same parameter order runs through the
 * constructor, create(), newInstance and get(), so adding or reordering a dependency means
 * changing all four together.
 */
package com.vallelix.viewmodel.delegates.event;

import com.vallelix.usecase.CancelEventUseCase;
import com.vallelix.usecase.ChangeEventResponseUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.ReinstateEventUseCaseRx;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class EventActionsInteractorDelegate_Factory implements Provider<EventActionsInteractorDelegate> {
  private final Provider<CancelEventUseCase> cancelEventUseCaseProvider;

  private final Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider;

  private final Provider<ChangeEventResponseUseCase> changeEventResponseUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  /**
   * Last in every parameter list, matching the delegate constructor's final argument.
   */
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private EventActionsInteractorDelegate_Factory(
      Provider<CancelEventUseCase> cancelEventUseCaseProvider,
      Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider,
      Provider<ChangeEventResponseUseCase> changeEventResponseUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.cancelEventUseCaseProvider = cancelEventUseCaseProvider;
    this.reinstateEventUseCaseRxProvider = reinstateEventUseCaseRxProvider;
    this.changeEventResponseUseCaseProvider = changeEventResponseUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public EventActionsInteractorDelegate get() {
    // Providers are queried one by one from left to right, so if one throws, those after it are
    // not called and no delegate is built; each successful call yields a new delegate.
    return newInstance(cancelEventUseCaseProvider.get(), reinstateEventUseCaseRxProvider.get(), changeEventResponseUseCaseProvider.get(), loadMessageUseCaseProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static EventActionsInteractorDelegate_Factory create(
      Provider<CancelEventUseCase> cancelEventUseCaseProvider,
      Provider<ReinstateEventUseCaseRx> reinstateEventUseCaseRxProvider,
      Provider<ChangeEventResponseUseCase> changeEventResponseUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new EventActionsInteractorDelegate_Factory(cancelEventUseCaseProvider, reinstateEventUseCaseRxProvider, changeEventResponseUseCaseProvider, loadMessageUseCaseProvider, sharedStorageUtilsProvider);
  }

  /**
   * Takes already-resolved dependencies, so a delegate can be constructed without any Provider, in
   * the same argument order as the constructor.
   */
  public static EventActionsInteractorDelegate newInstance(CancelEventUseCase cancelEventUseCase,
      ReinstateEventUseCaseRx reinstateEventUseCaseRx,
      ChangeEventResponseUseCase changeEventResponseUseCase,
      LoadMessageUseCase loadMessageUseCase, SharedStorageUtils sharedStorageUtils) {
    return new EventActionsInteractorDelegate(cancelEventUseCase, reinstateEventUseCaseRx, changeEventResponseUseCase, loadMessageUseCase, sharedStorageUtils);
  }
}
