/*
 * Builds MarkPageAsViewedUseCase objects from a single CustomPageService provider; create() stores
 * it, and each get() reads and casts the service before newInstance() constructs a fresh use case
 * around it.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.CustomPageService;

import dagger.internal.Provider;

public final class MarkPageAsViewedUseCase_Factory implements Provider {
  private final Provider customPageServiceProvider;

  private MarkPageAsViewedUseCase_Factory(Provider customPageServiceProvider) {
    this.customPageServiceProvider = customPageServiceProvider;
  }

  @Override
  public MarkPageAsViewedUseCase get() {
    // A provider that returns something other than a CustomPageService throws ClassCastException
    // here, not at create().
    return newInstance((CustomPageService) customPageServiceProvider.get());
  }

  public static MarkPageAsViewedUseCase_Factory create(Provider customPageServiceProvider) {
    return new MarkPageAsViewedUseCase_Factory(customPageServiceProvider);
  }

  public static MarkPageAsViewedUseCase newInstance(CustomPageService customPageService) {
    return new MarkPageAsViewedUseCase(customPageService);
  }
}
