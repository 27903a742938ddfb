/*
 * Builds FetchAndStoreMenuUseCaseCo instances from six providers: a menu service, menu and feature
 * toggle repositories, a URL parsing use case, a request delayer and a coroutine dispatcher.
 * create captures the providers, get() resolves them in one fixed order and hands the values to
 * newInstance, which calls the constructor. Nothing is cached here, so each get() returns a
 * distinct use case object.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MenuService;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.menu.MenuRepositoryCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchAndStoreMenuUseCaseCo_Factory implements Provider<FetchAndStoreMenuUseCaseCo> {
  private final Provider<MenuService> menuServiceProvider;

  private final Provider<MenuRepositoryCo> menuRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider;

  /**
   * Typed on the RequestDelayer nested inside FetchAndStoreMenuUseCaseCo, so any binding supplied
   * here must be of that nested type and not the one nested in FetchAndStoreMenuUseCase.
   */
  private final Provider<FetchAndStoreMenuUseCaseCo.RequestDelayer> requestDelayerProvider;

  /**
   * This factory does not pick a dispatcher; which threads run the use case's work depends
   * entirely on what this provider returns.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given with no null
   * check, so a missing provider fails only when get() runs.
   */
  private FetchAndStoreMenuUseCaseCo_Factory(Provider<MenuService> menuServiceProvider,
      Provider<MenuRepositoryCo> menuRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider,
      Provider<FetchAndStoreMenuUseCaseCo.RequestDelayer> requestDelayerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.menuServiceProvider = menuServiceProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.parseUrlForNavigationUseCaseProvider = parseUrlForNavigationUseCaseProvider;
    this.requestDelayerProvider = requestDelayerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FetchAndStoreMenuUseCaseCo get() {
    // The six providers are queried left to right in constructor order on every call; if one
    // throws, the ones after it are not queried and no use case is built.
    return newInstance(menuServiceProvider.get(), menuRepositoryProvider.get(), featureToggleRepositoryProvider.get(), parseUrlForNavigationUseCaseProvider.get(), requestDelayerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wiring entry point that only stores the providers and resolves none of them, so creating the
   * factory has no side effects on the dependencies.
   */
  public static FetchAndStoreMenuUseCaseCo_Factory create(
      Provider<MenuService> menuServiceProvider, Provider<MenuRepositoryCo> menuRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider,
      Provider<FetchAndStoreMenuUseCaseCo.RequestDelayer> requestDelayerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FetchAndStoreMenuUseCaseCo_Factory(menuServiceProvider, menuRepositoryProvider, featureToggleRepositoryProvider, parseUrlForNavigationUseCaseProvider, requestDelayerProvider, dispatcherProvider);
  }

  /**
   * Builds the use case directly from ready objects, skipping the providers; the argument order
   * here must match the constructor's order exactly.
   */
  public static FetchAndStoreMenuUseCaseCo newInstance(MenuService menuService,
      MenuRepositoryCo menuRepository, FeatureToggleRepositoryCo featureToggleRepository,
      ParseUrlForNavigationUseCase parseUrlForNavigationUseCase,
      FetchAndStoreMenuUseCaseCo.RequestDelayer requestDelayer, CoroutineDispatcher dispatcher) {
    return new FetchAndStoreMenuUseCaseCo(menuService, menuRepository, featureToggleRepository, parseUrlForNavigationUseCase, requestDelayer, dispatcher);
  }
}
