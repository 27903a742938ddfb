package com.vallelix;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.AuthenticationInterceptor_MembersInjector;
import com.vallelix.api.interceptor.TokenAuthenticator;
import com.vallelix.api.interceptor.TokenAuthenticator_MembersInjector;
import com.vallelix.controller.push.PushProvider;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.PushModule_ProvidePushRegistrarFactory;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.error.GlobalRxErrorHandler;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase;
import com.vallelix.receiver.LocaleChangeReceiver;
import com.vallelix.receiver.LocaleChangeReceiver_MembersInjector;
import com.vallelix.service.BadgeService;
import com.vallelix.service.BadgeService_MembersInjector;
import com.vallelix.service.CustomMenuService;
import com.vallelix.service.NavigationService;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.PlatformAnnouncementService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.TrackingRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.usecase.CheckAnalyticsToInitializeUseCase;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.FetchAndStoreMenuUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {

  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {
    Provider checkAnalyticsToInitializeUseCaseProvider;
    Provider checkFeedbackFormConditionsUseCaseProvider;
    Provider checkIsInternalUrlUseCaseProvider;
    Provider checkIsUserLockedOutUseCaseProvider;
    Provider customMenuServiceProvider;
    Provider dBUpdateTriggerProvider;
    Provider defaultEventRemindersRepositoryProvider;
    Provider extractGroupAssigneesFromTaskUseCaseProvider;
    Provider featureToggleRepositoryCoProvider;
    Provider featureToggleRepositoryProvider;
    Provider featuredRepositoryProvider;
    Provider fetchAndStoreMenuUseCaseCoProvider;
    Provider fetchAndStoreMenuUseCaseProvider;
    Provider filesRepositoryProvider;
    Provider globalSearchAllResultsRepositoryProvider;
    Provider globalSearchRepositoryProvider;
    Provider globalSearchUseCaseProvider;
    Provider groupAllSelectedHolderProvider;
    Provider groupSelectionTaskAssigneesRepositoryProvider;
    Provider localFeatureToggleRepositoryProvider;
    Provider lockoutRepositoryProvider;
    Provider menuRepositoryCoProvider;
    Provider networkRepositoryCoProvider;
    Provider networkRepositoryRxProvider;
    Provider newsRepositoryProvider;
    Provider notificationBusProvider;
    Provider pinnedMessagesRepositoryProvider;
    Provider platformAnnouncementServiceProvider;
    Provider provideAnnouncementServiceProvider;
    Provider provideAppsServiceProvider;
    Provider provideAuthServiceProvider;
    Provider provideEmitterSocketProvider;
    Provider provideEnvironmentProvider;
    Provider provideFeaturedServiceProvider;
    Provider provideFilesServiceProvider;
    Provider provideGsonProvider;
    Provider provideIDbHandlerProvider;
    Provider provideLocalJsonProvider;
    Provider provideOkHttpClientProvider;
    Provider providePostableTypesServiceProvider;
    Provider providePushProvider;
    Provider provideRecipientsHelperProvider;
    Provider provideSamlServiceCoProvider;
    Provider provideSearchServiceProvider;
    Provider provideSettingsServiceProvider;
    Provider provideSharedStorageUtilsProvider;
    Provider provideTrackingServiceProvider;
    Provider providesApplicationScopeProvider;
    Provider recipientsRepositoryProvider;
    Provider searchSuggestionsRepositoryProvider;
    Provider taskAssigneesRepositoryProvider;
    Provider taskFilterRepositoryProvider;
    Provider taskRepositoryProvider2;
    Provider taskUiMapperProvider;
    Provider tempTaskDBStoreProvider;
    Provider timelineRepositoryProvider;
    Provider trackingRepositoryProvider;
    Provider userOrganizationsRepositoryProvider;
    Provider userRepositoryProvider;
    Provider userSettingsRepositoryProvider;

    /**
     * Every builder and SwitchingProvider gets this one reference. Because of that, all scoped
     * bindings they resolve come from the same set of singleton providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final PushModule pushModule;

    private void initialize6(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, ClockModule clockModuleParam,
        NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
        PushModule pushModuleParam, RepositoryModule repositoryModuleParam) {
      // Each binding here is wrapped in DoubleCheck, so its instance is built on the first get()
      // and the same object is returned for the rest of this component's life. Creation is
      // thread-safe, so two threads racing on first use still share one instance.
      this.defaultEventRemindersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
      this.provideSettingsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
      this.provideAppsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 126));
      this.provideAnnouncementServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 127));
      this.featuredRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 128));
      this.provideFeaturedServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
      this.provideFilesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
      this.filesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
      this.provideSearchServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
      this.globalSearchAllResultsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
      // The repository (id 135) is assigned before the use case (id 134), even though the ids run
      // the other way. A provider's fields must already be set before anything that reads them
      // calls get(). Reordering these lines could leave a null field when the use case is built.
      this.globalSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 135));
      this.globalSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 134));
      this.searchSuggestionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 136));
      this.groupAllSelectedHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 137));
      this.providePostableTypesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 138));
      this.groupSelectionTaskAssigneesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 139));
      this.extractGroupAssigneesFromTaskUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 140));
      this.provideTrackingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 141));
      this.recipientsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 142));
      this.menuRepositoryCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 143));
      this.fetchAndStoreMenuUseCaseCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 144));
      this.provideSamlServiceCoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 145));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 146));
      this.userSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 147));
      this.taskAssigneesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 148));
    }

    /**
     * This continues the provider setup from the previous method. Any provider that reads a field
     * set there must not be called before both methods have run.
     */
    private void initialize7(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, ClockModule clockModuleParam,
        NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
        PushModule pushModuleParam, RepositoryModule repositoryModuleParam) {
      // The store (id 150) is assigned before the task repository (id 149) for the same reason as
      // the global search pair: the store must be ready before the repository that may read it.
      this.tempTaskDBStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 150));
      this.taskRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 149));
      this.taskFilterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 151));
      this.taskUiMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 152));
      this.timelineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 153));
      this.pinnedMessagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 154));
      this.userOrganizationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 155));
    }

    @Override
    public void injectVallelixApplication(VallelixApplication vallelixApplication) {
      injectVallelixApplication2(vallelixApplication);
    }

    @Override
    public DBUpdateTrigger dbUpdateTrigger() {
      // The stored providers are raw-typed, so each accessor casts the result to the declared
      // type. A mismatch between a field and its id shows up here as a ClassCastException.
      return (DBUpdateTrigger) dBUpdateTriggerProvider.get();
    }

    @Override
    public Gson gson() {
      return (Gson) provideGsonProvider.get();
    }

    @Override
    public Json json() {
      return (Json) provideLocalJsonProvider.get();
    }

    @Override
    public SharedStorageUtils sharedStorageUtils() {
      return (SharedStorageUtils) provideSharedStorageUtilsProvider.get();
    }

    @Override
    public IDBHandler dbHandler() {
      return (IDBHandler) provideIDbHandlerProvider.get();
    }

    /**
     * This binding has no DoubleCheck, so each call builds a fresh NavigationService. Only the
     * dependencies fetched through scoped providers are shared. Logger and the use-case helpers
     * are new for every call.
     */
    @Override
    public NavigationService navigationService() {
      return new NavigationService((EmitterSocket) provideEmitterSocketProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), submitStatusUseCase(), logOutUseCase(), (RecipientsHelper) provideRecipientsHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (LockoutRepository) lockoutRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), (CustomMenuService) customMenuServiceProvider.get(), new Logger(), streamDisconnectUserUseCase());
    }

    @Override
    public CheckIsInternalUrlUseCase checkIsInternalUrlUseCase() {
      return (CheckIsInternalUrlUseCase) checkIsInternalUrlUseCaseProvider.get();
    }

    /**
     * This one is also unscoped: each call builds a new registrar through the module.
     * injectVallelixApplication2 calls it too, so the application keeps its own instance, separate
     * from any later caller's.
     */
    @Override
    public PushRegistrar pushRegistrar() {
      return PushModule_ProvidePushRegistrarFactory.providePushRegistrar(pushModule, updateDeviceUseCase(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (PushProvider) providePushProvider.get(), new Logger(), pushRegistrationFailureTracker(), (CoroutineScope) providesApplicationScopeProvider.get());
    }

    @Override
    public OkHttpClient okHttpClient() {
      return (OkHttpClient) provideOkHttpClientProvider.get();
    }

    @Override
    public Environment environment() {
      return (Environment) provideEnvironmentProvider.get();
    }

    @Override
    public void injectLocaleChangeReceiver(LocaleChangeReceiver localeChangeReceiver) {
      injectLocaleChangeReceiver2(localeChangeReceiver);
    }

    /**
     * An empty set means no binding asks to turn off Hilt's fragment getContext fix, so the
     * default behaviour stays.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, but every builder points back to this singleton. Child
     * components therefore share all singleton-scoped objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The auth service is handed over as a Lazy, so it is not created when the interceptor is
     * injected. It is first built on get(), and the shared provider still yields one singleton
     * instance.
     */
    private AuthenticationInterceptor injectAuthenticationInterceptor(
        AuthenticationInterceptor instance) {
      AuthenticationInterceptor_MembersInjector.injectSetAuthService(instance, DoubleCheck.lazy(provideAuthServiceProvider));
      return instance;
    }

    /**
     * This uses the same lazy wrapping as the interceptor. The authenticator and the interceptor
     * resolve the same auth service instance.
     */
    private TokenAuthenticator injectTokenAuthenticator(TokenAuthenticator instance) {
      TokenAuthenticator_MembersInjector.injectSetAuthService(instance, DoubleCheck.lazy(provideAuthServiceProvider));
      return instance;
    }

    /**
     * Fields are injected in this order, and each get() may build its singleton right here. Any
     * side effects of building those objects therefore run before the application's own code can
     * use the fields.
     */
    private VallelixApplication injectVallelixApplication2(VallelixApplication instance) {
      VallelixApplication_MembersInjector.injectEnvironment(instance, (Environment) provideEnvironmentProvider.get());
      VallelixApplication_MembersInjector.injectLocalFeatureToggleRepository(instance, (LocalFeatureToggleRepository) localFeatureToggleRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectSubmitStatusUseCase(instance, submitStatusUseCase());
      VallelixApplication_MembersInjector.injectEmitterSocket(instance, (EmitterSocket) provideEmitterSocketProvider.get());
      VallelixApplication_MembersInjector.injectPlatformAnnouncementService(instance, (PlatformAnnouncementService) platformAnnouncementServiceProvider.get());
      VallelixApplication_MembersInjector.injectNetworkAppearedCallback(instance, networkAppearedCallback());
      VallelixApplication_MembersInjector.injectAnalyticsWrapper(instance, analyticsWrapper());
      VallelixApplication_MembersInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectNetworkRepositoryRx(instance, (NetworkRepositoryRx) networkRepositoryRxProvider.get());
      VallelixApplication_MembersInjector.injectNetworkRepositoryCo(instance, (NetworkRepositoryCo) networkRepositoryCoProvider.get());
      // The IO scheduler comes straight from the module's static factory, with no provider cached
      // in this component.
      VallelixApplication_MembersInjector.injectIoScheduler(instance, RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
      VallelixApplication_MembersInjector.injectCheckAnalyticsToInitializeUseCase(instance, (CheckAnalyticsToInitializeUseCase) checkAnalyticsToInitializeUseCaseProvider.get());
      VallelixApplication_MembersInjector.injectTrackingRepository(instance, (TrackingRepository) trackingRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectLockoutRepository(instance, (LockoutRepository) lockoutRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectGetActivityControlUseCase(instance, getActivityControlUseCase());
      VallelixApplication_MembersInjector.injectFeatureToggleRepository(instance, (FeatureToggleRepository) featureToggleRepositoryProvider.get());
      VallelixApplication_MembersInjector.injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get());
      VallelixApplication_MembersInjector.injectCheckIsUserLockedOutUseCase(instance, (CheckIsUserLockedOutUseCase) checkIsUserLockedOutUseCaseProvider.get());
      // A new GlobalRxErrorHandler is made per injection, so it is not shared with other users.
      VallelixApplication_MembersInjector.injectGlobalRxErrorHandler(instance, new GlobalRxErrorHandler());
      VallelixApplication_MembersInjector.injectCustomMenuService(instance, (CustomMenuService) customMenuServiceProvider.get());
      VallelixApplication_MembersInjector.injectFetchAndStoreMenuUseCase(instance, (FetchAndStoreMenuUseCase) fetchAndStoreMenuUseCaseProvider.get());
      VallelixApplication_MembersInjector.injectCheckFeedbackFormConditionsUseCase(instance, (CheckFeedbackFormConditionsUseCase) checkFeedbackFormConditionsUseCaseProvider.get());
      // The registrar is built right here rather than taken from a cached provider, so the
      // application holds its own instance.
      VallelixApplication_MembersInjector.injectPushRegistrar(instance, pushRegistrar());
      VallelixApplication_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) provideOkHttpClientProvider.get());
      return instance;
    }

    /**
     * The timezone use case is built fresh for each receiver injected. The shared storage utility
     * is the singleton instance.
     */
    private LocaleChangeReceiver injectLocaleChangeReceiver2(LocaleChangeReceiver instance) {
      LocaleChangeReceiver_MembersInjector.injectTimezoneUseCase(instance, timezoneUseCase());
      LocaleChangeReceiver_MembersInjector.injectSharedStorageUtils(instance, (SharedStorageUtils) provideSharedStorageUtilsProvider.get());
      return instance;
    }

    /**
     * The notification bus comes from a scoped provider, so every injected BadgeService shares one
     * bus.
     */
    private BadgeService injectBadgeService(BadgeService instance) {
      BadgeService_MembersInjector.injectNotificationBus(instance, (NotificationBus) notificationBusProvider.get());
      return instance;
    }

    /**
     * This is a single Provider type that builds a different binding depending on id, in place of
     * one class per binding. It keeps the component reference so it can reach the other providers
     * when it builds an object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * The id is fixed at construction and never changes, so a given instance always yields the
       * same binding.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

    }
  }
}
