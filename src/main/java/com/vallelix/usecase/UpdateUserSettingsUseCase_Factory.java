/*
 * Supplies UpdateUserSettingsUseCase objects from two API types, a database handler and an RxJava
 * scheduler. create stores the four providers, and get resolves each one once per call and
 * forwards the results to newInstance, which hands them to the constructor in the same order.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class UpdateUserSettingsUseCase_Factory implements Provider<UpdateUserSettingsUseCase> {
  private final Provider<VallelixService> apiProvider;

  /**
   * A second API type sits alongside VallelixService, and both are passed through unchanged.
   */
  private final Provider<VallelixServiceCo> apiCoProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * An RxJava 3 Scheduler, resolved fresh on every get like the other providers.
   */
  private final Provider<Scheduler> schedulerProvider;

  private UpdateUserSettingsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<VallelixServiceCo> apiCoProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.apiCoProvider = apiCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateUserSettingsUseCase get() {
    return newInstance(apiProvider.get(), apiCoProvider.get(), dbHandlerProvider.get(), schedulerProvider.get());
  }

  public static UpdateUserSettingsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<VallelixServiceCo> apiCoProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new UpdateUserSettingsUseCase_Factory(apiProvider, apiCoProvider, dbHandlerProvider, schedulerProvider);
  }

  /**
   * Constructs directly from resolved values; the argument order follows the constructor: api,
   * apiCo, dbHandler, scheduler.
   */
  public static UpdateUserSettingsUseCase newInstance(VallelixService api, VallelixServiceCo apiCo,
      IDBHandler dbHandler, Scheduler scheduler) {
    return new UpdateUserSettingsUseCase(api, apiCo, dbHandler, scheduler);
  }
}
