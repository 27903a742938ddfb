/*
 * Dagger factory that builds EventsListPresenter from eight providers. create stores the
 * providers, get takes a fresh value from each one and passes them to newInstance, and newInstance
 * calls the presenter's constructor directly. Each get call builds a new presenter.
 */
package com.vallelix.feature.event.list;

import com.vallelix.controller.recipient.DefaultRecipientHelper;
import com.vallelix.feature.event.usecase.GetEventsListUseCase;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import java.time.Clock;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventsListPresenter_Factory implements Provider<EventsListPresenter> {
  // Providers are kept instead of their values, so every dependency is resolved only when get
  // runs.
  private final Provider<GetEventsListUseCase> getEventsListUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<DefaultRecipientHelper> defaultRecipientHelperProvider;

  private final Provider<Clock> clockProvider;

  // Both schedulers have the same type, so only argument position tells IO from UI; IO must come
  // first to match the presenter's constructor.
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  // Private, so instances come only from create.
  private EventsListPresenter_Factory(
      Provider<GetEventsListUseCase> getEventsListUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<DefaultRecipientHelper> defaultRecipientHelperProvider, Provider<Clock> clockProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.getEventsListUseCaseProvider = getEventsListUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.stringProvider = stringProvider;
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.defaultRecipientHelperProvider = defaultRecipientHelperProvider;
    this.clockProvider = clockProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EventsListPresenter get() {
    // Arguments follow the constructor's order; the presenter reads the network id from the shared
    // storage utils only once, while it is being constructed.
    return newInstance(getEventsListUseCaseProvider.get(), sharedStorageUtilsProvider.get(), stringProvider.get(), initRecipientGroupsUseCaseProvider.get(), defaultRecipientHelperProvider.get(), clockProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static EventsListPresenter_Factory create(
      Provider<GetEventsListUseCase> getEventsListUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<StringProvider> stringProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<DefaultRecipientHelper> defaultRecipientHelperProvider, Provider<Clock> clockProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new EventsListPresenter_Factory(getEventsListUseCaseProvider, sharedStorageUtilsProvider, stringProvider, initRecipientGroupsUseCaseProvider, defaultRecipientHelperProvider, clockProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  // Builds a presenter from ready values, without going through providers.
  public static EventsListPresenter newInstance(GetEventsListUseCase getEventsListUseCase,
      SharedStorageUtils sharedStorageUtils, StringProvider stringProvider,
      InitRecipientGroupsUseCase initRecipientGroupsUseCase,
      DefaultRecipientHelper defaultRecipientHelper, Clock clock, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    return new EventsListPresenter(getEventsListUseCase, sharedStorageUtils, stringProvider, initRecipientGroupsUseCase, defaultRecipientHelper, clock, ioScheduler, uiScheduler);
  }
}
