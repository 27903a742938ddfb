package com.vallelix;
import com.vallelix.api.webservice.AnnouncementsService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.PollService;
import com.vallelix.api.webservice.SettingsService;
import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.api.webservice.TaskService;
import com.vallelix.api.webservice.UserService;
import com.vallelix.controller.push.PushProvider;
import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.feature.featureannouncements.newfeatures.GetFeatureAnnouncementsUseCase;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesInteractor;
import com.vallelix.feature.integrations.role.GetRolesUseCase;
import com.vallelix.feature.integrations.role.RolesInteractor;
import com.vallelix.feature.journeys.quiz.QuizInteractor;
import com.vallelix.feature.news.detail.NewsInteractor;
import com.vallelix.feature.news.list.NewsListInteractor;
import com.vallelix.feature.news.list.NewsListMapper;
import com.vallelix.feature.news.list.NewsListScreenInteractor;
import com.vallelix.feature.notifications.NotificationsScreenInteractor;
import com.vallelix.feature.people.peoplelist.PeopleListInteractor;
import com.vallelix.feature.poll.PollInteractor;
import com.vallelix.feature.selectnetwork.SelectNetworkInteractor;
import com.vallelix.feature.settings.notification.NotificationSettingsInteractor;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsInteractor;
import com.vallelix.feature.settings.notification.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.feature.settings.notification.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.feature.settings.notification.usecase.GetNotificationSettingsSectionsUseCase;
import com.vallelix.feature.settings.preferences.PreferencesSettingsInteractor;
import com.vallelix.feature.settings.privacy.PrivacySettingsInteractor;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionInteractor;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListInteractor;
import com.vallelix.feature.tasks.assignees.TaskAssigneesRepository;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.tags.SelectTagsInteractor;
import com.vallelix.feature.tasks.usecase.LoadTaskAssigneesUseCase;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.UserSettingsRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PlatformAnnouncementRepository;
import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.news.NewsRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.usecase.AcknowledgeNewsReadUseCase;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.ClearTranslationCacheUseCase;
import com.vallelix.usecase.EndPollUseCase;
import com.vallelix.usecase.GetDeviceIdUseCase;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.GetWhoAmIUseCase;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase;
import com.vallelix.usecase.LoadUserPreferencesUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase;
import com.vallelix.usecase.ReactivatePollUseCase;
import com.vallelix.usecase.UnVotePollUseCase;
import com.vallelix.usecase.UpdateTranslationPreferenceUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase;
import com.vallelix.usecase.VotePollUseCase;
import com.vallelix.usecase.news.FetchAndStoreNewsUseCase;
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase;
import com.vallelix.usecase.tags.FetchAndStoreTagsUseCase;
import com.vallelix.usecase.translation.journey.ResolveQuestionTranslationUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementInteractor;
import com.vallelix.viewmodel.selectusers.SelectUsersInteractor;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Object graph for the application singleton scope. The nested ViewModelCImpl builds the objects
 * view models depend on. Dependencies come either from fields of singletonCImpl or from local
 * factory methods.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Each factory method here runs "new" on every call, so every caller gets its own instance.
   * Local helpers called inside a constructor argument list, such as pronounsRepository() or
   * getDeviceIdUseCase(), also produce fresh objects per call. Only values read through a
   * Provider's get() are governed by that provider's lifetime.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Raw Provider; the element type is enforced only by the casts at each get() call. It must be
     * assigned before any method reading it runs, or get() throws NullPointerException.
     */
    Provider loadMessageUseCaseProvider;

    /**
     * Same rule as loadMessageUseCaseProvider: a raw Provider, cast at use, and non-null before
     * newsInteractor() or pollInteractor() is called.
     */
    Provider loadMessageWithTranslationUseCaseProvider;

    GetFeatureAnnouncementsUseCase getFeatureAnnouncementsUseCase() {
      return new GetFeatureAnnouncementsUseCase((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), (AnnouncementsService) singletonCImpl.provideAnnouncementServiceProvider.get());
    }

    NewFeaturesInteractor newFeaturesInteractor() {
      // Calls getFeatureAnnouncementsUseCase() and also reads
      // featureAnnouncementRepositoryProvider directly. Both the use case and the interactor
      // therefore receive the repository through the same provider.
      return new NewFeaturesInteractor(getFeatureAnnouncementsUseCase(), (FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    AcknowledgeNewsReadUseCase acknowledgeNewsReadUseCase() {
      // LoadMessageUseCase comes from the local field provider, not from singletonCImpl. This
      // method depends on that field being initialised.
      return new AcknowledgeNewsReadUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get());
    }

    NewsInteractor newsInteractor() {
      // Arguments are positional and must match the NewsInteractor constructor order exactly.
      // Several have distinct types, so a swap will fail to compile, but reordering same-typed
      // parameters would not.
      return new NewsInteractor((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), htmlBodyInteractorDelegateCo(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), acknowledgeNewsReadUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), getMessageActiveTranslationUseCase());
    }

    NewsListScreenInteractor newsListScreenInteractor() {
      return new NewsListScreenInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    FetchAndStoreNewsUseCase fetchAndStoreNewsUseCase() {
      return new FetchAndStoreNewsUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    InitRecipientGroupsUseCase initRecipientGroupsUseCase() {
      return new InitRecipientGroupsUseCase((RecipientsHelper) singletonCImpl.provideRecipientsHelperProvider.get());
    }

    NewsListInteractor newsListInteractor() {
      // ListenForNewsUpdateUseCase is taken from a singletonCImpl provider. The fetch, init and
      // default-recipient use cases are built fresh for each interactor.
      return new NewsListInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (ListenForNewsUpdateUseCase) singletonCImpl.listenForNewsUpdateUseCaseProvider.get(), (NewsRepository) singletonCImpl.newsRepositoryProvider.get(), fetchAndStoreNewsUseCase(), initRecipientGroupsUseCase(), loadDefaultRecipientUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    NewsListMapper newsListMapper() {
      // Supplies the application Context, not an Activity. The mapper must not rely on
      // activity-only features such as the activity theme.
      return new NewsListMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    ChangePushNotificationSettingUseCase changePushNotificationSettingUseCase() {
      // Receives both the plain device repository, built by a singletonCImpl method call, and the
      // coroutine variant from a provider. These are two distinct parameters, not alternatives.
      return new ChangePushNotificationSettingUseCase(singletonCImpl.deviceRepository(), (DeviceRepositoryCo) singletonCImpl.deviceRepositoryCoProvider.get());
    }

    ChangePrivacyLevelUseCase changePrivacyLevelUseCase() {
      return new ChangePrivacyLevelUseCase(singletonCImpl.deviceRepository(), (DeviceRepositoryCo) singletonCImpl.deviceRepositoryCoProvider.get());
    }

    UpdateUserSettingsUseCase updateUserSettingsUseCase() {
      return new UpdateUserSettingsUseCase((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
    }

    ChangeUserNotificationSettingUseCase changeUserNotificationSettingUseCase() {
      // updateUserSettingsUseCase() builds a new instance here. This instance is separate from the
      // one that privacySettingsInteractor() receives.
      return new ChangeUserNotificationSettingUseCase((UserSettingsRepository) singletonCImpl.userSettingsRepositoryProvider.get(), updateUserSettingsUseCase());
    }

    LoadUserSettingsUseCase loadUserSettingsUseCase() {
      return new LoadUserSettingsUseCase((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (UserSettingsRepository) singletonCImpl.userSettingsRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());
    }

    LoadPushNotificationSettingsUseCase loadPushNotificationSettingsUseCase() {
      // A new Logger is created on every call instead of being shared.
      return new LoadPushNotificationSettingsUseCase(singletonCImpl.deviceRepository(), (DeviceRepositoryCo) singletonCImpl.deviceRepositoryCoProvider.get(), (SettingsRepository) singletonCImpl.settingsRepositoryProvider.get(), loadUserSettingsUseCase(), new Logger());
    }

    GetDeviceIdUseCase getDeviceIdUseCase() {
      return new GetDeviceIdUseCase((PushProvider) singletonCImpl.providePushProvider.get());
    }

    GetNotificationSettingsSectionsUseCase getNotificationSettingsSectionsUseCase() {
      return new GetNotificationSettingsSectionsUseCase(getNetworkUseCase(), getGroupTypesUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    NotificationSettingsInteractor notificationSettingsInteractor() {
      // Builds the whole notification-settings use-case tree afresh each time it is called.
      // loadUserSettingsUseCase() is invoked twice in this chain: once here directly and once
      // inside loadPushNotificationSettingsUseCase(). As a result, two separate instances are
      // created.
      return new NotificationSettingsInteractor(changePushNotificationSettingUseCase(), changePrivacyLevelUseCase(), changeUserNotificationSettingUseCase(), loadPushNotificationSettingsUseCase(), loadUserSettingsUseCase(), (SettingsRepository) singletonCImpl.settingsRepositoryProvider.get(), getDeviceIdUseCase(), getNotificationSettingsSectionsUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    NotificationsDiagnosticsInteractor notificationsDiagnosticsInteractor() {
      // UserRepository is obtained through singletonCImpl.userRepository() here, while most other
      // interactors use userRepositoryProvider. Changing how one of these is supplied does not
      // change the other.
      return new NotificationsDiagnosticsInteractor(singletonCImpl.userRepository(), (SettingsService) singletonCImpl.provideSettingsServiceProvider.get(), getDeviceIdUseCase());
    }

    NotificationsScreenInteractor notificationsScreenInteractor() {
      return new NotificationsScreenInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PeopleListInteractor peopleListInteractor() {
      return new PeopleListInteractor((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), loadRecipientUseCase());
    }

    PlatformAnnouncementInteractor platformAnnouncementInteractor() {
      return new PlatformAnnouncementInteractor((PlatformAnnouncementRepository) singletonCImpl.platformAnnouncementRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    VotePollUseCase votePollUseCase() {
      // Argument order is (PollService, IDBHandler). The sibling poll use cases below take
      // (IDBHandler, PollService), so the order follows each constructor.
      return new VotePollUseCase((PollService) singletonCImpl.providePollServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    UnVotePollUseCase unVotePollUseCase() {
      return new UnVotePollUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    EndPollUseCase endPollUseCase() {
      return new EndPollUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    ReactivatePollUseCase reactivatePollUseCase() {
      return new ReactivatePollUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    PollInteractorDelegate pollInteractorDelegate() {
      // Combines the four freshly built poll use cases. Each PollInteractorDelegate therefore owns
      // its own set.
      return new PollInteractorDelegate(votePollUseCase(), unVotePollUseCase(), endPollUseCase(), reactivatePollUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PollInteractor pollInteractor() {
      // Needs both local message providers initialised. It also builds its own
      // PollInteractorDelegate rather than sharing one.
      return new PollInteractor((PollRepository) singletonCImpl.pollRepositoryProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), pollInteractorDelegate(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), getMessageActiveTranslationUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadUserPreferencesUseCase loadUserPreferencesUseCase() {
      return new LoadUserPreferencesUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    ClearTranslationCacheUseCase clearTranslationCacheUseCase() {
      return new ClearTranslationCacheUseCase((MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    UpdateTranslationPreferenceUseCase updateTranslationPreferenceUseCase() {
      // Translation preference updates also get a ClearTranslationCacheUseCase. That use case
      // touches both message and journey translation repositories.
      return new UpdateTranslationPreferenceUseCase(updateUserProfileUseCase(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), clearTranslationCacheUseCase());
    }

    PreferencesSettingsInteractor preferencesSettingsInteractor() {
      return new PreferencesSettingsInteractor(loadUserPreferencesUseCase(), updateTranslationPreferenceUseCase(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get());
    }

    PrivacySettingsInteractor privacySettingsInteractor() {
      return new PrivacySettingsInteractor(loadUserSettingsUseCase(), updateUserSettingsUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), acceptConsentForTrackingUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PronounSelectionInteractor pronounSelectionInteractor() {
      return new PronounSelectionInteractor(pronounsRepository(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), new PronounsMapper());
    }

    ResolveQuestionTranslationUseCase resolveQuestionTranslationUseCase() {
      return new ResolveQuestionTranslationUseCase(journeysRepository(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    QuizInteractor quizInteractor() {
      // journeysRepository() is called here and again inside resolveQuestionTranslationUseCase().
      // The interactor and that use case each receive the result of a separate call.
      return new QuizInteractor(journeysRepository(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), resolveQuestionTranslationUseCase(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), getJourneyTranslationUseCase(), initializeJourneyTranslationStateUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetRolesUseCase getRolesUseCase() {
      return new GetRolesUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    RolesInteractor rolesInteractor() {
      return new RolesInteractor(getRolesUseCase());
    }

    GetWhoAmIUseCase getWhoAmIUseCase() {
      return new GetWhoAmIUseCase((UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    SelectNetworkInteractor selectNetworkInteractor() {
      // LocalFeatureToggleRepository is used here, not the coroutine FeatureToggleRepositoryCo
      // used by the other interactors.
      return new SelectNetworkInteractor(getWhoAmIUseCase(), (LocalFeatureToggleRepository) singletonCImpl.localFeatureToggleRepositoryProvider.get(), new Logger());
    }

    FetchAndStoreTagsUseCase fetchAndStoreTagsUseCase() {
      // Tag fetching runs on the IO dispatcher, which is passed in explicitly so it can be swapped
      // in tests.
      return new FetchAndStoreTagsUseCase(singletonCImpl.tagService(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    SelectTagsInteractor selectTagsInteractor() {
      return new SelectTagsInteractor(fetchAndStoreTagsUseCase(), tagsRepository(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get());
    }

    SelectUsersInteractor selectUsersInteractor() {
      return new SelectUsersInteractor(loadUsersUseCase(), getUsersUseCaseCo(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.stringProvider(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    GetUsersUseCase getUsersUseCase() {
      // Uses singletonCImpl.userRepository(), the method path, rather than userRepositoryProvider.
      return new GetUsersUseCase(singletonCImpl.userRepository());
    }

    LoadTaskAssigneesUseCase loadTaskAssigneesUseCase() {
      // Task assignee loading combines a fresh GetUsersUseCase with provider-supplied task
      // repositories and TaskService.
      return new LoadTaskAssigneesUseCase(getUsersUseCase(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (TaskAssigneesRepository) singletonCImpl.taskAssigneesRepositoryProvider.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get());
    }

    TaskAssigneesListInteractor taskAssigneesListInteractor() {
      // TaskAssigneesRepository is read from the same provider that loadTaskAssigneesUseCase()
      // uses. The interactor and its use case therefore draw on the same source.
      return new TaskAssigneesListInteractor(loadTaskAssigneesUseCase(), (TaskAssigneesRepository) singletonCImpl.taskAssigneesRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }
  }
}
