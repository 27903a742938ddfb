package com.vallelix;

import android.content.ContentResolver;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelix.api.webservice.ActivityControlService;
import com.vallelix.api.webservice.AuthService;
import com.vallelix.api.webservice.ChatService;
import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.api.webservice.VallelixServiceKtx;
import com.vallelix.api.webservice.StreamChatService;
import com.vallelix.api.webservice.TagService;
import com.vallelix.controller.push.PushProvider;
import com.vallelix.controller.push.PushRegistrationFailureTracker;
import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideContentResolverFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMainThreadHandlerFactory;
import com.vallelix.dagger.modules.AppModule_ProvidePhoneNumberUtilFactory;
import com.vallelix.dagger.modules.ClockModule;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.NetworkModule;
import com.vallelix.dagger.modules.NetworkModule_ProvideTagServiceFactory;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAlertRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAppRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAuthRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideEventsRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideFileRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideGroupRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideNetworkRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.activitycontrol.usecase.GetActivityControlUseCase;
import com.vallelix.feature.feedback.FeedbackDatesRepository;
import com.vallelix.feature.options.message.GetMessageOptionTypeAvailabilityUseCase;
import com.vallelix.feature.options.message.MessageOptionsRuleFactory;
import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository;
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;
import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase;
import com.vallelix.feature.stream.chat.usecase.GetUsersByIdsUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamDisconnectUserUseCase;
import com.vallelix.feature.stream.chat.user.StreamUserManager;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.usecase.SaveTaskUseCase;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.PlatformAnnouncementRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.conversations.ConversationMessageRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.GetActiveUserUseCaseRx;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LogOutUseCase;
import com.vallelix.usecase.ParseUrlForNavigationUseCase;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;
import com.vallelix.usecase.SaveNewPlatformAnnouncementUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.TimezoneUseCase;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase;
import com.vallelix.usecase.kvi.Analytics;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.FirebaseAnalyticsImpl;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper_Factory;
import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Generated dependency-injection component. The accessor methods construct use cases,
 * repositories and services from the component's provider fields and modules.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Accessor methods without a provider field build a fresh object graph on every call. Two
   * callers of logOutUseCase() therefore get separate AuthRepository and AnalyticsWrapper
   * instances. Only values read through the Provider fields can be shared, and only as far as each
   * provider's own binding allows.
   */
  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {

    /**
     * The Provider fields are raw, so get() returns Object and every read below is cast. If a
     * field is wired to a binding of another type, the error is a ClassCastException at the call
     * site, not a compile error.
     */
    Provider chatRepositoryProvider;

    Provider conversationMessageRepositoryProvider;

    Provider deviceRepositoryCoProvider;

    Provider featureAnnouncementRepositoryProvider;

    Provider featureToggleRepositoryCoProvider;

    Provider featureToggleRepositoryProvider;

    Provider knowledgeBasePagesRepositoryProvider;

    Provider knowledgeBaseRepositoryProvider;

    Provider lockoutRepositoryProvider;

    Provider messageOptionsRuleFactoryProvider;

    Provider messageTranslationRepositoryProvider;

    Provider mixpanelAnalyticsImplProvider;

    Provider networkRepositoryCoProvider;

    Provider networkRepositoryRxProvider;

    Provider notificationBusProvider;

    Provider platformAnnouncementRepositoryProvider;

    Provider presenceDndRepositoryProvider;

    Provider provideActivityControlServiceProvider;

    Provider provideAuthServiceProvider;

    Provider provideBuildConfigWrapperProvider;

    Provider provideChatClientProvider;

    Provider provideChatServiceProvider;

    Provider provideEmitterSocketProvider;

    Provider provideEnvironmentProvider;

    Provider provideFirebaseAnalyticsProvider;

    Provider provideIDbHandlerProvider;

    Provider providePushProvider;

    Provider provideRecipientsHelperProvider;

    Provider provideRetrofitRxProvider;

    Provider provideSharedStorageUtilsProvider;

    Provider provideVallelixServiceCoProvider;

    Provider provideVallelixServiceKtxProvider;

    Provider provideVallelixServiceProvider;

    Provider provideStreamChatServiceProvider;

    Provider provideStreamCredentialsRepositoryProvider;

    Provider provideStreamUserManagerProvider;

    Provider streamTokenProvider;

    Provider taskRepositoryProvider;

    Provider userRepositoryProvider;

    /**
     * The module instances are held for factory methods that take a module argument. Factories
     * called with no module, such as the IO scheduler or dispatcher, do not use these fields.
     */
    private final NetworkModule networkModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final RepositoryModule repositoryModule;

    private final ClockModule clockModule;

    /**
     * This returns the class in the user package. It is a different type from the UserRepository
     * in storage.repository that userRepositoryProvider yields, so it keeps its fully qualified
     * name to avoid a clash with the import.
     */
    com.vallelix.storage.repository.user.UserRepository userRepository() {
      return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    GetUserUseCase getUserUseCase() {
      // Both user repository types are passed here, the built one first and the provider-held one
      // second. Swapping them would not compile, because the types differ. A new DateTimeProvider
      // is created on every call.
      return new GetUserUseCase(userRepository(), (UserRepository) userRepositoryProvider.get(), new DateTimeProvider());
    }

    GetActiveUserUseCaseRx getActiveUserUseCaseRx() {
      // This builds a whole new GetUserUseCase chain, including a new user repository, each time
      // it is called.
      return new GetActiveUserUseCaseRx(getUserUseCase());
    }

    SubmitStatusUseCase submitStatusUseCase() {
      // The scheduler comes from a static factory on every call, while the socket, storage, and
      // push provider come from shared provider fields.
      return new SubmitStatusUseCase(RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), (EmitterSocket) provideEmitterSocketProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), getActiveUserUseCaseRx(), (PushProvider) providePushProvider.get());
    }

    SaveNewPlatformAnnouncementUseCase saveNewPlatformAnnouncementUseCase() {
      return new SaveNewPlatformAnnouncementUseCase((PlatformAnnouncementRepository) platformAnnouncementRepositoryProvider.get());
    }

    NetworkAppearedCallback networkAppearedCallback() {
      // The main-thread handler is produced per call by the app module, so each callback gets its
      // own handler instance.
      return new NetworkAppearedCallback((EmitterSocket) provideEmitterSocketProvider.get(), AppModule_ProvideMainThreadHandlerFactory.provideMainThreadHandler(appModule));
    }

    FirebaseAnalyticsImpl firebaseAnalyticsImpl() {
      return new FirebaseAnalyticsImpl((Environment) provideEnvironmentProvider.get(), (FirebaseAnalytics) provideFirebaseAnalyticsProvider.get());
    }

    Set<Analytics> setOfAnalytics() {
      // ImmutableSet keeps insertion order, so iteration visits the Firebase implementation first.
      // Equal elements would collapse into one entry. Both instances are non-null here;
      // ImmutableSet.of rejects null elements with a NullPointerException.
      return ImmutableSet.<Analytics>of(firebaseAnalyticsImpl(), (Analytics) mixpanelAnalyticsImplProvider.get());
    }

    AnalyticsWrapper analyticsWrapper() {
      // The wrapper receives a new set, and a new FirebaseAnalyticsImpl, on every call.
      return new AnalyticsWrapper(setOfAnalytics());
    }

    NetworkRepository networkRepository() {
      // The argument order must match the provider method's parameter list. Several arguments
      // share interface families, with Rx and Co variants, so a swap between unrelated types fails
      // to compile, while a swap between the same type would not.
      return RepositoryModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), sharedPreferences(), (FeatureAnnouncementRepository) featureAnnouncementRepositoryProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (MessageTranslationRepository) messageTranslationRepositoryProvider.get());
    }

    GetActivityControlUseCase getActivityControlUseCase() {
      return new GetActivityControlUseCase((ActivityControlService) provideActivityControlServiceProvider.get(), (LockoutRepository) lockoutRepositoryProvider.get());
    }

    ParseUrlForNavigationUseCase parseUrlForNavigationUseCase() {
      return new ParseUrlForNavigationUseCase((NetworkRepositoryRx) networkRepositoryRxProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (NetworkRepositoryCo) networkRepositoryCoProvider.get(), (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get());
    }

    FeedbackDatesRepository feedbackDatesRepository() {
      // This receives the application Context rather than an Activity Context, so the repository
      // cannot hold onto a screen.
      return new FeedbackDatesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    AuthRepository authRepository() {
      return RepositoryModule_ProvideAuthRepositoryFactory.provideAuthRepository(repositoryModule, (AuthService) provideAuthServiceProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (BuildConfigWrapper) provideBuildConfigWrapperProvider.get());
    }

    com.vallelix.storage.repository.group.GroupRepository groupRepository() {
      return RepositoryModule_ProvideGroupRepositoryFactory.provideGroupRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    GetStreamTokenUseCase getStreamTokenUseCase() {
      return new GetStreamTokenUseCase((StreamChatService) provideStreamChatServiceProvider.get());
    }

    StreamDisconnectUserUseCase streamDisconnectUserUseCase() {
      // A new Logger is created here. The chat client, user manager, token provider, and
      // credentials repository are all read from providers.
      return new StreamDisconnectUserUseCase((ChatClient) provideChatClientProvider.get(), (StreamUserManager) provideStreamUserManagerProvider.get(), (StreamTokenProvider) streamTokenProvider.get(), (StreamCredentialsRepository) provideStreamCredentialsRepositoryProvider.get(), new Logger());
    }

    LogOutUseCase logOutUseCase() {
      // The argument order is significant and the list is long. AuthRepository, AnalyticsWrapper,
      // and StreamDisconnectUserUseCase are built new for this call, while the rest come from
      // shared providers. Logging out therefore works on the same socket, storage, database
      // handler, and chat repositories as the rest of the app.
      return new LogOutUseCase(authRepository(), (EmitterSocket) provideEmitterSocketProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), (NotificationBus) notificationBusProvider.get(), analyticsWrapper(), (RecipientsHelper) provideRecipientsHelperProvider.get(), (PushProvider) providePushProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (KnowledgeBasePagesRepository) knowledgeBasePagesRepositoryProvider.get(), (KnowledgeBaseRepository) knowledgeBaseRepositoryProvider.get(), streamDisconnectUserUseCase());
    }

    DeviceRepository deviceRepository() {
      // Two device repositories are involved. The one passed in comes from
      // deviceRepositoryCoProvider, and the returned one is built per call.
      return RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(repositoryModule, (VallelixServiceCo) provideVallelixServiceCoProvider.get(), (SharedStorageUtils) provideSharedStorageUtilsProvider.get(), (DeviceRepositoryCo) deviceRepositoryCoProvider.get(), new Logger());
    }

    UpdateDeviceUseCase updateDeviceUseCase() {
      // The mapper is created through its factory's newInstance, which builds a new mapper on each
      // call.
      return new UpdateDeviceUseCase(deviceRepository(), DeviceToNotificationSettingMapper_Factory.newInstance(), (BuildConfigWrapper) provideBuildConfigWrapperProvider.get(), new Logger());
    }

    PushRegistrationFailureTracker pushRegistrationFailureTracker() {
      // The clock is taken from the clock module on every call, so a test module can replace time
      // for failure tracking.
      return new PushRegistrationFailureTracker(sharedPreferences(), new Logger(), ClockModule_ProvidesClockFactory.providesClock(clockModule));
    }

    TimezoneUseCase timezoneUseCase() {
      // This creates its own user repository instance, separate from the one built in
      // dndStatusUseCase().
      return new TimezoneUseCase(userRepository());
    }

    ContentResolver contentResolver() {
      // The ContentResolver is derived from the application Context on each call.
      return AppModule_ProvideContentResolverFactory.provideContentResolver(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    FileRepository fileRepository() {
      return RepositoryModule_ProvideFileRepositoryFactory.provideFileRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), contentResolver());
    }

    StringProvider stringProvider() {
      return new StringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    DndStatusUseCase dndStatusUseCase() {
      // A single call builds two user repository instances: one passed directly and one inside
      // timezoneUseCase().
      return new DndStatusUseCase(userRepository(), stringProvider(), timezoneUseCase());
    }

    SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase() {
      return new SaveMessageAutoTranslationUseCase((MessageTranslationRepository) messageTranslationRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    com.vallelix.storage.repository.message.MessageRepository messageRepository() {
      // A new MessageDetailEmbedProvider and a new SaveMessageAutoTranslationUseCase are created
      // for each message repository. Only the translation repository and the database handler are
      // shared.
      return RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), new MessageDetailEmbedProvider(), saveMessageAutoTranslationUseCase());
    }

    AppRepository appRepository() {
      return RepositoryModule_ProvideAppRepositoryFactory.provideAppRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get());
    }

    AlertRepository alertRepository() {
      // Unlike the sibling repositories, this one uses the Ktx service variant, paired with a new
      // AlertListEmbedProvider.
      return RepositoryModule_ProvideAlertRepositoryFactory.provideAlertRepository(repositoryModule, (VallelixServiceKtx) provideVallelixServiceKtxProvider.get(), new AlertListEmbedProvider());
    }

    EventsRepository eventsRepository() {
      return RepositoryModule_ProvideEventsRepositoryFactory.provideEventsRepository(repositoryModule, (VallelixService) provideVallelixServiceProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    FilesStringProvider filesStringProvider() {
      return new FilesStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    GetMessageOptionTypeAvailabilityUseCase getMessageOptionTypeAvailabilityUseCase() {
      return new GetMessageOptionTypeAvailabilityUseCase((MessageOptionsRuleFactory) messageOptionsRuleFactoryProvider.get());
    }

    GetUserUseCaseCo getUserUseCaseCo() {
      // The parameter order here is the reverse of GetUserUseCase: the provider-held
      // UserRepository comes first and the built one second.
      return new GetUserUseCaseCo((UserRepository) userRepositoryProvider.get(), userRepository(), new DateTimeProvider(), (PresenceDndRepository) presenceDndRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get());
    }

    GetUsersByIdsUseCase getUsersByIdsUseCase() {
      // A new GetUserUseCaseCo is built inside each GetUsersByIdsUseCase.
      return new GetUsersByIdsUseCase((UserRepository) userRepositoryProvider.get(), getUserUseCaseCo());
    }

    SaveTaskUseCase saveTaskUseCase() {
      // The IO dispatcher comes from a static factory with no module instance.
      return new SaveTaskUseCase((TaskRepository) taskRepositoryProvider.get(), (IDBHandler) provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadConversationMessagesUseCase loadConversationMessagesUseCase() {
      return new LoadConversationMessagesUseCase((ChatService) provideChatServiceProvider.get(), (ConversationMessageRepository) conversationMessageRepositoryProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get());
    }

    LoadChatDetailsUseCase loadChatDetailsUseCase() {
      return new LoadChatDetailsUseCase((ChatService) provideChatServiceProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PhoneNumberUtil phoneNumberUtil() {
      // PhoneNumberUtil is requested from the app module on every call. Whether it is cached
      // depends on that module method.
      return AppModule_ProvidePhoneNumberUtilFactory.providePhoneNumberUtil(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    TagService tagService() {
      // This uses the Retrofit instance from provideRetrofitRxProvider, so tag calls share that
      // client's configuration.
      return NetworkModule_ProvideTagServiceFactory.provideTagService(networkModule, (Retrofit) provideRetrofitRxProvider.get());
    }

    DateUtil dateUtil() {
      // A DateUtil is built with the application Context and a new Logger on each call.
      return new DateUtil(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new Logger());
    }
  }
}
