/*
 * Builds FetchAndStoreMenuUseCase instances from six providers: a menu service, menu and feature
 * toggle repositories, a URL parsing use case, a request delayer and an RxJava Scheduler. It
 * follows the same shape as the FetchAndStoreMenuUseCaseCo factory but injects MenuRepository and
 * FeatureToggleRepository instead of their Co types and a Scheduler instead of a
 * CoroutineDispatcher. create stores the providers and each get() resolves them in order and
 * constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MenuService;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.menu.MenuRepository;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class FetchAndStoreMenuUseCase_Factory implements Provider<FetchAndStoreMenuUseCase> {
  private final Provider<MenuService> menuServiceProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider;

  /**
   * RequestDelayer nested in FetchAndStoreMenuUseCase is a distinct type from the one nested in
   * the Co use case, so the two factories cannot share a single binding for it.
   */
  private final Provider<FetchAndStoreMenuUseCase.RequestDelayer> requestDelayerProvider;

  /**
   * RxJava Scheduler passed straight to the constructor; the factory neither chooses nor checks
   * which scheduler it is.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Private and only reachable through create; providers are kept as given, so a null one surfaces
   * only when get() is called.
   */
  private FetchAndStoreMenuUseCase_Factory(Provider<MenuService> menuServiceProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider,
      Provider<FetchAndStoreMenuUseCase.RequestDelayer> requestDelayerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.menuServiceProvider = menuServiceProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.parseUrlForNavigationUseCaseProvider = parseUrlForNavigationUseCaseProvider;
    this.requestDelayerProvider = requestDelayerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public FetchAndStoreMenuUseCase get() {
    // Providers are resolved left to right in constructor order on each call; an exception from
    // any of them stops construction before the remaining providers are queried.
    return newInstance(menuServiceProvider.get(), menuRepositoryProvider.get(), featureToggleRepositoryProvider.get(), parseUrlForNavigationUseCaseProvider.get(), requestDelayerProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Only stores the six providers; nothing is resolved until get() is called.
   */
  public static FetchAndStoreMenuUseCase_Factory create(
      Provider<MenuService> menuServiceProvider, Provider<MenuRepository> menuRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider,
      Provider<FetchAndStoreMenuUseCase.RequestDelayer> requestDelayerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new FetchAndStoreMenuUseCase_Factory(menuServiceProvider, menuRepositoryProvider, featureToggleRepositoryProvider, parseUrlForNavigationUseCaseProvider, requestDelayerProvider, ioSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold all six objects, bypassing the
   * providers entirely.
   */
  public static FetchAndStoreMenuUseCase newInstance(MenuService menuService,
      MenuRepository menuRepository, FeatureToggleRepository featureToggleRepository,
      ParseUrlForNavigationUseCase parseUrlForNavigationUseCase,
      FetchAndStoreMenuUseCase.RequestDelayer requestDelayer, Scheduler ioScheduler) {
    return new FetchAndStoreMenuUseCase(menuService, menuRepository, featureToggleRepository, parseUrlForNavigationUseCase, requestDelayer, ioScheduler);
  }
}
