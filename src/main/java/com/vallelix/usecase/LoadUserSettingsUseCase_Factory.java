/*
 * Builds LoadUserSettingsUseCase from two API bindings, a database handler, a user-settings
 * repository and a Scheduler, all held as providers. create stores the five providers, get
 * resolves them in constructor order, and newInstance performs the constructor call.
 * LoadPushNotificationSettingsUseCase_Factory takes this use case type as one of its own inputs.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.UserSettingsRepository;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Builds a LoadUserSettingsUseCase from both VallelixService and VallelixServiceCo, plus an RxJava
 * Scheduler taken from its binding.
 */
public final class LoadUserSettingsUseCase_Factory implements Provider<LoadUserSettingsUseCase> {
  /**
   * apiProvider and apiCoProvider are distinct bindings of different types. They fill the first
   * and second constructor slots respectively.
   */
  private final Provider<VallelixService> apiProvider;

  private final Provider<VallelixServiceCo> apiCoProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  /**
   * Scheduler is the RxJava type. The factory passes whichever one the binding yields without
   * inspecting it.
   */
  private final Provider<Scheduler> schedulerProvider;

  private LoadUserSettingsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<VallelixServiceCo> apiCoProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.apiCoProvider = apiCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadUserSettingsUseCase get() {
    // All five providers are asked on every call, in the order the constructor lists them.
    return newInstance(apiProvider.get(), apiCoProvider.get(), dbHandlerProvider.get(), userSettingsRepositoryProvider.get(), schedulerProvider.get());
  }

  public static LoadUserSettingsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<VallelixServiceCo> apiCoProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LoadUserSettingsUseCase_Factory(apiProvider, apiCoProvider, dbHandlerProvider, userSettingsRepositoryProvider, schedulerProvider);
  }

  /** Proxies {@link LoadUserSettingsUseCase#LoadUserSettingsUseCase(VallelixService, VallelixServiceCo, IDBHandler, UserSettingsRepository, Scheduler)}. */
  public static LoadUserSettingsUseCase newInstance(VallelixService api, VallelixServiceCo apiCo,
      IDBHandler dbHandler, UserSettingsRepository userSettingsRepository, Scheduler scheduler) {
    return new LoadUserSettingsUseCase(api, apiCo, dbHandler, userSettingsRepository, scheduler);
  }
}
