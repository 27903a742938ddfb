/*
 * Creates FetchCustomPageUseCase objects from a single custom page service provider; create stores
 * the provider and every get() resolves it and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.CustomPageService;

import dagger.internal.Provider;

public final class FetchCustomPageUseCase_Factory implements Provider<FetchCustomPageUseCase> {
  private final Provider<CustomPageService> customPageServiceProvider;

  private FetchCustomPageUseCase_Factory(Provider<CustomPageService> customPageServiceProvider) {
    this.customPageServiceProvider = customPageServiceProvider;
  }

  @Override
  public FetchCustomPageUseCase get() {
    return newInstance(customPageServiceProvider.get());
  }

  public static FetchCustomPageUseCase_Factory create(
      Provider<CustomPageService> customPageServiceProvider) {
    return new FetchCustomPageUseCase_Factory(customPageServiceProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers already holding a
   * CustomPageService.
   */
  public static FetchCustomPageUseCase newInstance(CustomPageService customPageService) {
    return new FetchCustomPageUseCase(customPageService);
  }
}
