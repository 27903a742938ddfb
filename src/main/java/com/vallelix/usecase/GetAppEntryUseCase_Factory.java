/*
 * Produces GetAppEntryUseCase objects from an apps service and a database handler, each behind its
 * own provider. create stores both, and each get() resolves them and constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.AppsService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class GetAppEntryUseCase_Factory implements Provider<GetAppEntryUseCase> {
  private final Provider<AppsService> appsServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private GetAppEntryUseCase_Factory(Provider<AppsService> appsServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.appsServiceProvider = appsServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetAppEntryUseCase get() {
    // The apps service is resolved before the database handler, following argument order; if
    // either provider throws, no use case is created.
    return newInstance(appsServiceProvider.get(), dbHandlerProvider.get());
  }

  public static GetAppEntryUseCase_Factory create(Provider<AppsService> appsServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new GetAppEntryUseCase_Factory(appsServiceProvider, dbHandlerProvider);
  }

  public static GetAppEntryUseCase newInstance(AppsService appsService, IDBHandler dbHandler) {
    return new GetAppEntryUseCase(appsService, dbHandler);
  }
}
