/*
 * Fills fourteen fields of a MoreMenuFragment that already exists, rather than building one, by
 * writing each injected value straight into the fragment's fields. create captures one Provider
 * per field. injectMembers then works through the fields in a fixed order, calling each field's
 * provider and passing the value to a static inject method that does the assignment. The static
 * methods also let a caller set a single field without a full injector. The fragment's fields must
 * be reachable from this package, because the assignments touch them directly rather than through
 * setters.
 */
package com.vallelix.feature.moremenu;

import com.vallelix.Environment;
import com.vallelix.dagger.IoDispatcher;
import com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase;
import com.vallelix.feature.main.delegates.DebugFragmentHandlerDelegate;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.FontAwesome;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  /**
   * Providers are held unresolved, so nothing is fetched until injectMembers runs. Each
   * injectMembers call asks every provider again.
   */
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FontAwesome> fontAwesomeProvider;

  private final Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider;

  private final Provider<ListenForJourneyUpdatesUseCase> listenForJourneyUpdatesUseCaseProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DebugFragmentHandlerDelegate> debugFragmentHandlerDelegateProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Only stores the fourteen providers in the same order as the fields, without calling any of
   * them.
   */
  private MoreMenuFragment_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FontAwesome> fontAwesomeProvider,
      Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider,
      Provider<ListenForJourneyUpdatesUseCase> listenForJourneyUpdatesUseCaseProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DebugFragmentHandlerDelegate> debugFragmentHandlerDelegateProvider,
      Provider<Environment> environmentProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    // These are plain assignments. A null provider is accepted here and fails, with a
    // NullPointerException, only when injectMembers calls get() on it.
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.fontAwesomeProvider = fontAwesomeProvider;
    this.listenForTaskUpdatesUseCaseProvider = listenForTaskUpdatesUseCaseProvider;
    this.listenForJourneyUpdatesUseCaseProvider = listenForJourneyUpdatesUseCaseProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.debugFragmentHandlerDelegateProvider = debugFragmentHandlerDelegateProvider;
    this.environmentProvider = environmentProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so code holding the result can call only
   * injectMembers through it. The static inject methods stay reachable through the class name.
   */
  public static MembersInjector<MoreMenuFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FontAwesome> fontAwesomeProvider,
      Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider,
      Provider<ListenForJourneyUpdatesUseCase> listenForJourneyUpdatesUseCaseProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DebugFragmentHandlerDelegate> debugFragmentHandlerDelegateProvider,
      Provider<Environment> environmentProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new MoreMenuFragment_MembersInjector(sharedStorageUtilsProvider, dbHandlerProvider, navigationServiceProvider, submitStatusUseCaseProvider, analyticsWrapperProvider, fontAwesomeProvider, listenForTaskUpdatesUseCaseProvider, listenForJourneyUpdatesUseCaseProvider, pronounsRepositoryProvider, networkRepositoryCoProvider, ioDispatcherProvider, debugFragmentHandlerDelegateProvider, environmentProvider, featureToggleRepositoryProvider);
  }

  /**
   * Fields are written in declaration order, sharedStorageUtils first and featureToggleRepository
   * last. Each provider is called just before its own assignment. So if, for example, the fifth
   * provider (analyticsWrapperProvider) throws, the first four fields are already set and the
   * remaining ten keep their previous values. No value is checked, so a null from a provider is
   * stored as it is.
   */
  @Override
  public void injectMembers(MoreMenuFragment instance) {
    // With a null instance, sharedStorageUtilsProvider.get() still runs, because arguments are
    // evaluated before the call. The NullPointerException then comes from the field write inside
    // injectSharedStorageUtils.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectSubmitStatusUseCase(instance, submitStatusUseCaseProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFontAwesome(instance, fontAwesomeProvider.get());
    injectListenForTaskUpdatesUseCase(instance, listenForTaskUpdatesUseCaseProvider.get());
    injectListenForJourneyUpdatesUseCase(instance, listenForJourneyUpdatesUseCaseProvider.get());
    injectPronounsRepository(instance, pronounsRepositoryProvider.get());
    injectNetworkRepositoryCo(instance, networkRepositoryCoProvider.get());
    // ioDispatcherProvider is the only provider here whose matching inject method carries a
    // qualifier, @IoDispatcher.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectDebugFragmentHandlerDelegate(instance, debugFragmentHandlerDelegateProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  /**
   * Each static inject method performs one plain field write and nothing else, so calling it again
   * replaces the earlier value. It is public, so any caller can set this one field without going
   * through the providers or injectMembers.
   */
  public static void injectSharedStorageUtils(MoreMenuFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectDbHandler(MoreMenuFragment instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }

  public static void injectNavigationService(MoreMenuFragment instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectSubmitStatusUseCase(MoreMenuFragment instance,
      SubmitStatusUseCase submitStatusUseCase) {
    instance.submitStatusUseCase = submitStatusUseCase;
  }

  public static void injectAnalyticsWrapper(MoreMenuFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectFontAwesome(MoreMenuFragment instance, FontAwesome fontAwesome) {
    instance.fontAwesome = fontAwesome;
  }

  public static void injectListenForTaskUpdatesUseCase(MoreMenuFragment instance,
      ListenForTaskUpdatesUseCase listenForTaskUpdatesUseCase) {
    instance.listenForTaskUpdatesUseCase = listenForTaskUpdatesUseCase;
  }

  public static void injectListenForJourneyUpdatesUseCase(MoreMenuFragment instance,
      ListenForJourneyUpdatesUseCase listenForJourneyUpdatesUseCase) {
    instance.listenForJourneyUpdatesUseCase = listenForJourneyUpdatesUseCase;
  }

  public static void injectPronounsRepository(MoreMenuFragment instance,
      PronounsRepository pronounsRepository) {
    instance.pronounsRepository = pronounsRepository;
  }

  public static void injectNetworkRepositoryCo(MoreMenuFragment instance,
      NetworkRepositoryCo networkRepositoryCo) {
    instance.networkRepositoryCo = networkRepositoryCo;
  }

  public static void injectIoDispatcher(MoreMenuFragment instance,
      @IoDispatcher CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectDebugFragmentHandlerDelegate(MoreMenuFragment instance,
      DebugFragmentHandlerDelegate debugFragmentHandlerDelegate) {
    instance.debugFragmentHandlerDelegate = debugFragmentHandlerDelegate;
  }

  public static void injectEnvironment(MoreMenuFragment instance, Environment environment) {
    instance.environment = environment;
  }

  /**
   * This is the last write in injectMembers, so featureToggleRepository is set there only after
   * all thirteen earlier providers have returned without throwing.
   */
  public static void injectFeatureToggleRepository(MoreMenuFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
