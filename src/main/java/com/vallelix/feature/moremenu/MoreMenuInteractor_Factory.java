/*
 * Builds MoreMenuInteractor objects from fourteen providers held by the factory. create stores the
 * providers through the private constructor. Each get() resolves all fourteen in argument order
 * and passes the values to newInstance, which calls the MoreMenuInteractor constructor, so every
 * get() produces a separate interactor. newInstance can be called on its own with ready objects
 * when no providers are at hand. The only state is the set of final provider fields fixed at
 * construction, and all get() calls share it.
 */
package com.vallelix.feature.moremenu;

import com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase;
import com.vallelix.service.MembershipsService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.menu.MenuRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.FetchAndStoreMenuUseCaseCo;
import com.vallelix.usecase.GetFileUseCaseCo;
import com.vallelix.usecase.GetSamlBridgeUriUseCase;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class MoreMenuInteractor_Factory implements Provider<MoreMenuInteractor> {
  /**
   * Each field holds the provider for one MoreMenuInteractor constructor argument, declared in the
   * order newInstance takes them. None is resolved before get().
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryRxProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MembershipsService> membershipsServiceProvider;

  private final Provider<MenuRepositoryCo> menuRepositoryProvider;

  private final Provider<FetchAndStoreMenuUseCaseCo> fetchAndStoreMenuUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private final Provider<GetFileUseCaseCo> getFileUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider;

  private final Provider<ListenForJourneyUpdatesUseCase> listenForJourneyUpdatesUseCaseProvider;

  private final Provider<GetSamlBridgeUriUseCase> getSamlBridgeUriUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Accepts the providers without calling or null-checking them, so a null provider shows up only
   * as a NullPointerException from get().
   */
  private MoreMenuInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<MembershipsService> membershipsServiceProvider,
      Provider<MenuRepositoryCo> menuRepositoryProvider,
      Provider<FetchAndStoreMenuUseCaseCo> fetchAndStoreMenuUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GetFileUseCaseCo> getFileUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider,
      Provider<ListenForJourneyUpdatesUseCase> listenForJourneyUpdatesUseCaseProvider,
      Provider<GetSamlBridgeUriUseCase> getSamlBridgeUriUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.membershipsServiceProvider = membershipsServiceProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.fetchAndStoreMenuUseCaseProvider = fetchAndStoreMenuUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.checkPermissionsUseCaseProvider = checkPermissionsUseCaseProvider;
    this.getFileUseCaseProvider = getFileUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.listenForTaskUpdatesUseCaseProvider = listenForTaskUpdatesUseCaseProvider;
    this.listenForJourneyUpdatesUseCaseProvider = listenForJourneyUpdatesUseCaseProvider;
    this.getSamlBridgeUriUseCaseProvider = getSamlBridgeUriUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Called once for each interactor wanted. Nothing is cached between calls, so two calls give two
   * interactors even if the providers hand back the same dependencies.
   */
  @Override
  public MoreMenuInteractor get() {
    // Arguments are evaluated left to right, with userRepositoryProvider.get() first and
    // loggerProvider.get() fourteenth and last. Suppose the eighth call,
    // checkPermissionsUseCaseProvider.get(), throws. The seven providers before it have already
    // been asked, the six after it are not, and the exception leaves get() with no interactor
    // built.
    return newInstance(userRepositoryProvider.get(), networkRepositoryRxProvider.get(), dbHandlerProvider.get(), membershipsServiceProvider.get(), menuRepositoryProvider.get(), fetchAndStoreMenuUseCaseProvider.get(), featureToggleRepositoryProvider.get(), checkPermissionsUseCaseProvider.get(), getFileUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get(), listenForTaskUpdatesUseCaseProvider.get(), listenForJourneyUpdatesUseCaseProvider.get(), getSamlBridgeUriUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Public entry point whose parameter list mirrors the private constructor one to one. Each call
   * returns a new factory, even for the same providers.
   */
  public static MoreMenuInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<MembershipsService> membershipsServiceProvider,
      Provider<MenuRepositoryCo> menuRepositoryProvider,
      Provider<FetchAndStoreMenuUseCaseCo> fetchAndStoreMenuUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GetFileUseCaseCo> getFileUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider,
      Provider<ListenForJourneyUpdatesUseCase> listenForJourneyUpdatesUseCaseProvider,
      Provider<GetSamlBridgeUriUseCase> getSamlBridgeUriUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new MoreMenuInteractor_Factory(userRepositoryProvider, networkRepositoryRxProvider, dbHandlerProvider, membershipsServiceProvider, menuRepositoryProvider, fetchAndStoreMenuUseCaseProvider, featureToggleRepositoryProvider, checkPermissionsUseCaseProvider, getFileUseCaseProvider, sharedPreferenceRepositoryProvider, listenForTaskUpdatesUseCaseProvider, listenForJourneyUpdatesUseCaseProvider, getSamlBridgeUriUseCaseProvider, loggerProvider);
  }

  /**
   * Passes the values straight to the MoreMenuInteractor constructor in the same order, with no
   * checks here, so nulls and shared instances reach the interactor unchanged.
   */
  public static MoreMenuInteractor newInstance(UserRepository userRepository,
      NetworkRepositoryCo networkRepositoryRx, IDBHandler dbHandler,
      MembershipsService membershipsService, MenuRepositoryCo menuRepository,
      FetchAndStoreMenuUseCaseCo fetchAndStoreMenuUseCase,
      FeatureToggleRepositoryCo featureToggleRepository,
      CheckPermissionsUseCase checkPermissionsUseCase, GetFileUseCaseCo getFileUseCase,
      SharedPreferenceRepository sharedPreferenceRepository,
      ListenForTaskUpdatesUseCase listenForTaskUpdatesUseCase,
      ListenForJourneyUpdatesUseCase listenForJourneyUpdatesUseCase,
      GetSamlBridgeUriUseCase getSamlBridgeUriUseCase, Logger logger) {
    // This is the only place in this class that calls the MoreMenuInteractor constructor, so get()
    // and direct callers of newInstance build interactors the same way.
    return new MoreMenuInteractor(userRepository, networkRepositoryRx, dbHandler, membershipsService, menuRepository, fetchAndStoreMenuUseCase, featureToggleRepository, checkPermissionsUseCase, getFileUseCase, sharedPreferenceRepository, listenForTaskUpdatesUseCase, listenForJourneyUpdatesUseCase, getSamlBridgeUriUseCase, logger);
  }
}
