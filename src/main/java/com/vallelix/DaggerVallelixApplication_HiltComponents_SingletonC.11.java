package com.vallelix;

import android.content.SharedPreferences;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.google.gson.Gson;
import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.AuthenticationInterceptor_Factory;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.TokenAuthenticator;
import com.vallelix.api.interceptor.TokenAuthenticator_Factory;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideKeyStoreUtilFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NumberFormatterModule;
import com.vallelix.dagger.modules.PushModule;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate;
import com.vallelix.feature.legaldocuments.TermsOfUseViewModel;
import com.vallelix.feature.profile.options.ProfileOptionUiMappers;
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate;
import com.vallelix.feature.profile.user.UserProfileViewModel;
import com.vallelix.feature.profile.user.details.UserProfileDetailsViewModel;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel;
import com.vallelix.feature.tasks.home.TasksViewModel;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterViewModel;
import com.vallelix.feature.threads.ThreadDetailViewModel;
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager;
import com.vallelix.feature.user.list.UserListViewModel;
import com.vallelix.service.PresenceService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.UserProfileMappers;
import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;
import com.vallelix.viewmodel.timeline.TimelineViewModel;
import com.vallelix.viewmodel.update.UpdateDetailViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * This component covers the view-model scope. It holds the singleton component so that view
   * models can reach app-wide providers, and it builds each view model on request through
   * SwitchingProvider ids.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    /**
     * This is a self reference passed to SwitchingProvider instances, so they can call the
     * view-model-scoped factory methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * One provider class serves many types. The int id alone chooses what get() builds, which
     * avoids writing a separate provider class for every binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      private T get1() {
        switch (id) {
          // Ids 100 to 112 are handled here. Each id always builds the same class, so the
          // unchecked (T) cast holds only while the id a provider was created with matches the
          // type its caller expects. If they don't match, the caller fails with a
          // ClassCastException when it uses the value.
          case 100: return (T) new TaskSortAndFilterViewModel(viewModelCImpl.taskSortAndFilterInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.stringProvider());

          // Each view model built here gets its own new Logger. Objects taken from singletonCImpl
          // providers are obtained through those providers, while the interactors and delegates
          // come from methods on viewModelCImpl.
          case 101: return (T) new TasksViewModel(viewModelCImpl.tasksInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), viewModelCImpl.impl2(), viewModelCImpl.taskUiMapper(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), new Logger());

          case 102: return (T) new TermsOfUseViewModel(viewModelCImpl.getTermsAndConditionsUseCase(), singletonCImpl.stringProvider());

          case 103: return (T) new ThreadDetailViewModel(viewModelCImpl.threadInteractor(), viewModelCImpl.commentUiMappers(), new Logger(), viewModelCImpl.impl2(), viewModelCImpl.impl());

          case 104: return (T) new TimelineViewModel(viewModelCImpl.timelineInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new PollViewModelDelegate.Impl(), viewModelCImpl.impl5(), viewModelCImpl.impl());

          case 105: return (T) new UpdateDetailViewModel(viewModelCImpl.updateInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), viewModelCImpl.impl());

          case 106: return (T) new UploadCoverImageViewModel(viewModelCImpl.uploadCoverImageInteractorDelegate(), viewModelCImpl.impl3());

          case 107: return (T) new UserListViewModel(viewModelCImpl.getUsersUseCase(), singletonCImpl.stringProvider(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), viewModelCImpl.pronounsRepository());

          // This is a second class with the same simple name as the one at id 107, so it is
          // written with its full package name to avoid clashing with the import. Ids 107 and 108
          // produce different view models.
          case 108: return (T) new com.vallelix.feature.userlist.UserListViewModel(viewModelCImpl.userListInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), new Logger());

          case 109: return (T) new UserProfileDetailsViewModel(viewModelCImpl.userProfileDetailsInteractor(), new Logger(), (UserProfileMappers) viewModelCImpl.userProfileMappersProvider.get(), singletonCImpl.stringProvider(), viewModelCImpl.recipientsStringProvider());

          // Ids 109 and 112 get UserProfileMappers through userProfileMappersProvider rather than
          // building it inline. Any change to how this instance is created therefore reaches both
          // view models.
          case 110: return (T) new UserProfileMappers(singletonCImpl.stringProvider(), singletonCImpl.phoneNumberUtil(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), viewModelCImpl.dateUtil(), new Logger());

          case 111: return (T) new UserProfileOrganizationsViewModel(viewModelCImpl.userProfileOrganizationsInteractor(), new Logger(), viewModelCImpl.recipientsStringProvider(), singletonCImpl.stringProvider());

          case 112: return (T) new UserProfileViewModel(viewModelCImpl.userProfileInteractor(), (UserProfileMappers) viewModelCImpl.userProfileMappersProvider.get(), new Logger(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.stringProvider(), (ProfileOptionUiMappers) viewModelCImpl.profileOptionUiMappersProvider.get(), new ProfileOptionsViewModelDelegate.Impl(), new CoverImageOptionsViewModelDelegate.Impl(), new AvatarImageOptionsViewModelDelegate.Impl());

          // An id that no case knows is a wiring error, so it fails loudly with the id in the
          // message instead of returning null.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids are grouped by hundreds, each group handled by its own getter
        switch (id / 100) {
          // The id picks the getter by its hundreds digit, so 107 / 100 = 1 sends the request to
          // get1(), and 45 / 100 = 0 sends it to get0(). An id added to a new hundreds range needs
          // its own getter and its own case here, or it falls through to the AssertionError.
          case 0: return (T) get0();

          case 1: return (T) get1();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This builder creates one ViewModelCImpl. Both savedStateHandle and viewModelLifecycle must be
   * set before build().
   */
  private static final class ViewModelCBuilder implements VallelixApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Passing null fails here, at the setter, and not later inside a view model.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ViewModelC build() {
      // These checks make build() throw if either setter was never called. Otherwise a view model
      // would receive an unset handle or lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * This is the view-scoped component. viewParam is accepted but not kept in any field, so nothing
   * in this class depends on the View.
   */
  private static final class ViewCImpl extends VallelixApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The three parent components are stored so that view-scoped bindings can reach activity,
     * retained and singleton scopes.
     */
    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * This builder requires a non-null View before build().
   */
  private static final class ViewCBuilder implements VallelixApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ViewC build() {
      // build() throws if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * This is the app-wide component. The Provider fields are not final because the initialize
   * methods assign them after the constructor has stored the modules. Until its initialize step
   * has run, each field is null.
   */
  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {
    Provider answersRepositoryProvider;

    Provider appUpdateHelperProvider;

    Provider badgeServiceProvider;

    Provider chatRepositoryProvider;

    Provider checkAnalyticsToInitializeUseCaseProvider;

    Provider checkFeedbackFormConditionsUseCaseProvider;

    Provider checkIsInternalUrlUseCaseProvider;

    Provider checkIsUserLockedOutUseCaseProvider;

    Provider commonMappersProvider;

    Provider composeEventRepositoryProvider;

    Provider composeNewsRepositoryProvider;

    Provider composePollRepositoryProvider;

    Provider composeRepositoryProvider;

    Provider composeTaskRepositoryProvider;

    Provider conversationMessageRepositoryProvider;

    Provider customMenuServiceProvider;

    Provider dBUpdateTriggerProvider;

    Provider defaultEventRemindersRepositoryProvider;

    Provider defaultPlayServicesAvailabilityCheckerProvider;

    Provider deviceRepositoryCoProvider;

    Provider dndServiceProvider;

    Provider extractGroupAssigneesFromTaskUseCaseProvider;

    Provider featureAnnouncementRepositoryProvider;

    Provider featureToggleRepositoryCoProvider;

    Provider featureToggleRepositoryProvider;

    Provider featuredRepositoryProvider;

    Provider fetchAndStoreMenuUseCaseCoProvider;

    Provider fetchAndStoreMenuUseCaseProvider;

    Provider fetchAndStoreTaskUseCaseProvider;

    Provider filesRepositoryProvider;

    Provider forceUpdateManagerProvider;

    Provider globalSearchAllResultsRepositoryProvider;

    Provider globalSearchRepositoryProvider;

    Provider globalSearchUseCaseProvider;

    Provider groupAllSelectedHolderProvider;

    Provider groupRepositoryProvider;

    Provider groupSelectionTaskAssigneesRepositoryProvider;

    Provider htmlFileAttachmentMapperImplProvider;

    Provider htmlImageCaptionMapperImplProvider;

    Provider htmlMediaDimensionMapperImplProvider;

    Provider journeyTranslationRepositoryProvider;

    Provider knowledgeBasePagesRepositoryProvider;

    Provider knowledgeBaseRepositoryProvider;

    Provider knowledgeBaseServiceServiceProvider;

    Provider listenForConversationsUpdatesUseCaseProvider;

    Provider listenForJourneyUpdatesUseCaseProvider;

    Provider listenForNewsUpdateUseCaseProvider;

    Provider listenForTaskUpdatesUseCaseProvider;

    Provider localFeatureToggleRepositoryCoProvider;

    Provider localFeatureToggleRepositoryProvider;

    Provider lockoutRepositoryProvider;

    Provider membershipsServiceProvider;

    Provider menuRepositoryCoProvider;

    Provider menuRepositoryProvider;

    Provider messageOptionsRuleFactoryProvider;

    Provider messageRepositoryProvider;

    Provider messageTranslationRepositoryProvider;

    Provider mixpanelAnalyticsImplProvider;

    Provider networkRepositoryCoProvider;

    Provider networkRepositoryRxProvider;

    Provider networkUrlFactoryProvider;

    Provider newsRepositoryProvider;

    Provider notificationBusCoProvider;

    Provider notificationBusProvider;

    Provider outOfSpecHTMLMapperImplProvider;

    Provider pinnedMessagesRepositoryProvider;

    Provider platformAnnouncementRepositoryProvider;

    Provider platformAnnouncementServiceProvider;

    Provider pollRepositoryProvider;

    Provider presenceDndRepositoryProvider;

    Provider presenceServiceProvider;

    Provider provideActivationServiceProvider;

    Provider provideActivityControlServiceProvider;

    Provider provideAnnouncementServiceProvider;

    Provider provideAppUpdateManagerProvider;

    Provider provideAppsServiceProvider;

    Provider provideAuthServiceProvider;

    Provider provideBuildConfigWrapperProvider;

    Provider provideChatBotReactionIconFactoryProvider;

    Provider provideChatBotReactionTypeProvider;

    Provider provideChatClientProvider;

    Provider provideChatServiceProvider;

    Provider provideCustomPageServiceProvider;

    Provider provideDefaultReactionIconFactoryProvider;

    Provider provideEmitterSocketProvider;

    Provider provideEnvironmentProvider;

    Provider provideEnvironmentRepositoryProvider;

    Provider provideEventServiceProvider;

    Provider provideFeaturedServiceProvider;

    Provider provideFileServiceProvider;

    Provider provideFileUtilsProvider;

    Provider provideFilesServiceProvider;

    Provider provideFirebaseAnalyticsProvider;

    Provider provideGroupServiceProvider;

    Provider provideGsonProvider;

    Provider provideIDbHandlerProvider;

    Provider provideJourneyServiceProvider;

    Provider provideJourneyTranslationServiceProvider;

    Provider provideLocalJsonProvider;

    Provider provideMarkDownRendererProvider;

    Provider provideMenuServiceProvider;

    Provider provideMessageServiceProvider;

    Provider provideMixpanelAPIProvider;

    Provider provideNetworkJsonProvider;

    Provider provideNetworkUtilsProvider;

    Provider provideNewsServiceProvider;

    Provider provideNotificationConfigProvider;

    Provider provideNotificationHandlerFactoryProvider;

    Provider provideOfflinePluginFactoryProvider;

    Provider provideOkHttpClientProvider;

    Provider providePollServiceProvider;

    Provider providePostableTypesServiceProvider;

    Provider providePushProvider;

    Provider provideReactionTypeProvider;

    Provider provideRecipientsHelperProvider;

    Provider provideRetrofitRxProvider;

    Provider provideSamlServiceCoProvider;

    Provider provideSearchServiceProvider;

    Provider provideSettingsServiceProvider;

    Provider provideSharedStorageUtilsProvider;

    Provider provideVallelixServiceCoProvider;

    Provider provideVallelixServiceKtxProvider;

    Provider provideVallelixServiceProvider;

    Provider provideStatePluginFactoryProvider;

    Provider provideStreamApiKeyProvider;

    Provider provideStreamChannelManagerProvider;

    Provider provideStreamChatComponentFactoryProvider;

    Provider provideStreamChatServiceProvider;

    Provider provideStreamCredentialsRepositoryProvider;

    Provider provideStreamNotificationManagerProvider;

    Provider provideStreamUserManagerProvider;

    Provider provideTaskServiceProvider;

    Provider provideTimelineServiceProvider;

    Provider provideTrackingServiceProvider;

    Provider provideTranslationServiceProvider;

    Provider provideUserServiceProvider;

    Provider providesApplicationScopeProvider;

    Provider recipientGroupRepositoryProvider;

    Provider recipientsRepositoryProvider;

    Provider searchSuggestionsRepositoryProvider;

    Provider settingsRepositoryProvider;

    Provider sharedPreferenceRepositoryProvider;

    Provider streamTokenProvider;

    Provider taskAssigneesRepositoryProvider;

    Provider taskFilterRepositoryProvider;

    Provider taskRepositoryProvider;

    Provider taskRepositoryProvider2;

    Provider taskUiMapperProvider;

    Provider tasksTabCountRepositoryProvider;

    Provider tempTaskDBStoreProvider;

    Provider timelineRepositoryProvider;

    Provider trackingRepositoryProvider;

    Provider uploadRepositoryProvider;

    Provider userOrganizationsRepositoryProvider;

    Provider userRepositoryProvider;

    Provider userSettingsRepositoryProvider;

    /**
     * This is a self reference, so providers built during initialization can point back at this
     * component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final NetworkModule networkModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final RepositoryModule repositoryModule;

    private final ClockModule clockModule;

    private final PushModule pushModule;

    private final NumberFormatterModule numberFormatterModule;

    /**
     * The modules are stored in fields first, because methods such as sharedPreferences() read
     * appModule and applicationContextModule instead of the parameters.
     */
    SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, ClockModule clockModuleParam,
        NetworkModule networkModuleParam, NumberFormatterModule numberFormatterModuleParam,
        PushModule pushModuleParam, RepositoryModule repositoryModuleParam) {
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.clockModule = clockModuleParam;
      this.pushModule = pushModuleParam;
      this.numberFormatterModule = numberFormatterModuleParam;
      // The provider setup is split across seven methods that run in a fixed sequence. Keep that
      // sequence, and don't call any method that reads a Provider field, such as the interceptor
      // methods below, before all seven have returned. Until then, the field it reads may still be
      // null.
      initialize(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize3(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize4(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize5(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize6(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
      initialize7(appModuleParam, applicationContextModuleParam, clockModuleParam, networkModuleParam, numberFormatterModuleParam, pushModuleParam, repositoryModuleParam);
    }

    /**
     * This calls the factory each time and stores nothing in this class. keyStoreUtil() calls it
     * once per call of its own.
     */
    SharedPreferences sharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * KeyStoreUtil is built from the application context and the result of sharedPreferences(), so
     * both come from the same appModule.
     */
    KeyStoreUtil keyStoreUtil() {
      return AppModule_ProvideKeyStoreUtilFactory.provideKeyStoreUtil(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferences());
    }

    /**
     * A new interceptor is created on every call. Its network-utility, feature-toggle and
     * force-update dependencies come through providers, so their lifetime is set by those
     * providers and not by this method.
     */
    DefaultHeaderInterceptor defaultHeaderInterceptor() {
      return new DefaultHeaderInterceptor((NetworkUtils) provideNetworkUtilsProvider.get(), (LocalFeatureToggleRepository) localFeatureToggleRepositoryProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (ForceUpdateManager) forceUpdateManagerProvider.get());
    }

    /**
     * The constructor receives storage, context, environment and the database handler, and then
     * injectAuthenticationInterceptor sets members on the instance. Skipping that second step
     * would return an object whose injected members are never set.
     */
    AuthenticationInterceptor authenticationInterceptor() {
      return injectAuthenticationInterceptor(AuthenticationInterceptor_Factory.newInstance((SharedStorageUtils) provideSharedStorageUtilsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (Environment) provideEnvironmentProvider.get(), (IDBHandler) provideIDbHandlerProvider.get()));
    }

    /**
     * The interceptor is built from the Environment provider's value, so a change to how that
     * provider is set up reaches every interceptor built afterwards.
     */
    LocaleInterceptor localeInterceptor() {
      return new LocaleInterceptor((Environment) provideEnvironmentProvider.get());
    }

    /**
     * This shares forceUpdateManagerProvider with defaultHeaderInterceptor(). Each interceptor
     * also gets its own new Logger.
     */
    ResponseInterceptor responseInterceptor() {
      return new ResponseInterceptor((Gson) provideGsonProvider.get(), (Environment) provideEnvironmentProvider.get(), new Logger(), (ForceUpdateManager) forceUpdateManagerProvider.get());
    }

    /**
     * This takes the same four dependencies as authenticationInterceptor() and likewise needs
     * member injection after construction. Change both together if those dependencies change.
     */
    TokenAuthenticator tokenAuthenticator() {
      return injectTokenAuthenticator(TokenAuthenticator_Factory.newInstance((SharedStorageUtils) provideSharedStorageUtilsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (Environment) provideEnvironmentProvider.get(), (IDBHandler) provideIDbHandlerProvider.get()));
    }
  }
}
