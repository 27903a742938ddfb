/*
 * Dagger Provider that builds a new AppRepositoryImpl on every get(), taking the VallelixService
 * from the wrapped provider at that moment. The constructor is private, so factories come only
 * from create(). newInstance() skips the provider and wraps a ready service.
 */
package com.vallelix.storage.repository.app;

import com.vallelix.api.webservice.VallelixService;

import dagger.internal.Provider;

public final class AppRepositoryImpl_Factory implements Provider<AppRepositoryImpl> {
  private final Provider<VallelixService> serviceProvider;

  private AppRepositoryImpl_Factory(Provider<VallelixService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<VallelixService> serviceProvider) {
    return new AppRepositoryImpl_Factory(serviceProvider);
  }

  public static AppRepositoryImpl newInstance(VallelixService service) {
    return new AppRepositoryImpl(service);
  }
}
