package com.vallelix;
import com.vallelix.api.webservice.AnnouncementsService;
import com.vallelix.api.webservice.AppsService;
import com.vallelix.api.webservice.FilesService;
import com.vallelix.api.webservice.JourneyService;
import com.vallelix.api.webservice.JourneyTranslationService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.SearchService;
import com.vallelix.api.webservice.SettingsService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.api.webservice.TranslationService;
import com.vallelix.api.webservice.UserService;
import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.feature.emailconfirmation.EmailConfirmationInteractor;
import com.vallelix.feature.event.detail.EventInteractor;
import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsInteractor;
import com.vallelix.feature.featureannouncements.MarkFeatureAnnouncementAsReadUseCase;
import com.vallelix.feature.feed.FeedScreenInteractor;
import com.vallelix.feature.file.list.FilesListInteractor;
import com.vallelix.feature.filepreview.FilePreviewInteractor;
import com.vallelix.feature.files.FilesScreenInteractor;
import com.vallelix.feature.files.groups.list.FilesGroupListInteractor;
import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterInteractor;
import com.vallelix.feature.search.global.GlobalSearchUiMapper;
import com.vallelix.feature.search.global.usecase.GlobalSearchForAllResultsUseCase;
import com.vallelix.feature.search.global.usecase.GlobalSearchMapper;
import com.vallelix.feature.search.global.usecase.GlobalSearchQueryProvider;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsInteractor;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsInteractor;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsMapper;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository;
import com.vallelix.ui.activities.custompage.CustomPageInteractor;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.CancelEventUseCase;
import com.vallelix.usecase.ChangeEventResponseUseCase;
import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.usecase.GetAppEntryUseCase;
import com.vallelix.usecase.GetEditHistoryUseCase;
import com.vallelix.usecase.GetEventDetailUseCase;
import com.vallelix.usecase.GetFilesUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCase;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.ReinstateEventUseCaseRx;
import com.vallelix.usecase.SetDefaultEventReminderUseCase;
import com.vallelix.usecase.SetEventRemindersUseCase;
import com.vallelix.usecase.TranslatePageUseCase;
import com.vallelix.usecase.activation.EmailConfirmationUseCase;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyQuestionTranslationUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationPageUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase;
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase;
import com.vallelix.usecase.translation.page.GetPageTranslationUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor;
import com.vallelix.viewmodel.featured.FeaturedInteractorCo;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Holds the singleton-scoped graph; nested view-model components read shared providers from it
 * instead of building their own copies.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Per-view-model dependency graph. Each factory method below returns a new instance on every
   * call; only values pulled through a Provider field, here or on singletonCImpl, can be shared
   * between calls.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    /**
     * Parent component. Every dependency fetched through singletonCImpl's provider fields resolves
     * against this one graph, so repositories and services obtained that way are shared by all
     * view models built from it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Provider fields are declared without a type argument, so every get() result is cast at the
     * call site. A mismatched cast fails only at runtime with ClassCastException, not at compile
     * time.
     */
    Provider downloadFileUseCaseCoProvider;

    Provider loadFeaturedUseCaseProvider;

    Provider loadMessageUseCaseProvider;

    Provider loadMessageWithTranslationUseCaseProvider;

    Provider loadEventUseCaseProvider;

    HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegateCo() {
      // A new Logger is built for each delegate, and the navigation/download use case is taken
      // from a fresh factory call rather than a shared field.
      return new HtmlBodyInteractorDelegateCo((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCo(), new Logger());
    }

    JourneysRepository journeysRepository() {
      // The IO dispatcher is fetched straight from its module's static factory method, so every
      // caller asking for it goes through the same call rather than a stored provider.
      return new JourneysRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), (JourneyService) singletonCImpl.provideJourneyServiceProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetPageTranslationUseCase getPageTranslationUseCase() {
      return new GetPageTranslationUseCase((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get());
    }

    TranslatePageUseCase translatePageUseCase() {
      return new TranslatePageUseCase((TranslationService) singletonCImpl.provideTranslationServiceProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get());
    }

    GetJourneyTranslationPageUseCase getJourneyTranslationPageUseCase() {
      return new GetJourneyTranslationPageUseCase((JourneyTranslationService) singletonCImpl.provideJourneyTranslationServiceProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    GetJourneyQuestionTranslationUseCase getJourneyQuestionTranslationUseCase() {
      return new GetJourneyQuestionTranslationUseCase((JourneyTranslationService) singletonCImpl.provideJourneyTranslationServiceProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    GetJourneyTranslationUseCase getJourneyTranslationUseCase() {
      // Builds its own page and question translation use cases by calling the sibling factories,
      // so the three use cases it holds are separate objects from any built elsewhere in this
      // component.
      return new GetJourneyTranslationUseCase((JourneyTranslationService) singletonCImpl.provideJourneyTranslationServiceProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), getJourneyTranslationPageUseCase(), getJourneyQuestionTranslationUseCase());
    }

    InitializeJourneyTranslationStateUseCase initializeJourneyTranslationStateUseCase() {
      return new InitializeJourneyTranslationStateUseCase((JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get());
    }

    CustomPageInteractor customPageInteractor() {
      // Widest graph in this class. Each nested factory call (fetch, mark-as-viewed, html
      // delegate, journeys repository, translation use cases) runs on every call, so one
      // CustomPageInteractor creates a full set of these objects; only the singleton-provided
      // repositories are shared. Clock comes from the clock module held by the parent component.
      return new CustomPageInteractor(fetchCustomPageUseCase(), fetchKnowledgeBasePageUseCase(), markPageAsViewedUseCase(), htmlBodyInteractorDelegateCo(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), journeysRepository(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), getPageTranslationUseCase(), translatePageUseCase(), getJourneyTranslationUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (JourneyTranslationRepository) singletonCImpl.journeyTranslationRepositoryProvider.get(), initializeJourneyTranslationStateUseCase(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    EventReminderSettingsMapper eventReminderSettingsMapper() {
      // Mappers get the application context from the parent component's context module, not an
      // activity context, so they must not depend on activity-specific resources or theming.
      return new EventReminderSettingsMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    LoadDefaultEventReminderSettingsUseCase loadDefaultEventReminderSettingsUseCase() {
      return new LoadDefaultEventReminderSettingsUseCase((DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get(), (SettingsService) singletonCImpl.provideSettingsServiceProvider.get());
    }

    SetDefaultEventReminderUseCase setDefaultEventReminderUseCase() {
      return new SetDefaultEventReminderUseCase((SettingsService) singletonCImpl.provideSettingsServiceProvider.get(), (DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get());
    }

    DefaultEventReminderSettingsInteractor defaultEventReminderSettingsInteractor() {
      // Gets its own load and set use cases, but the same DefaultEventRemindersRepository instance
      // as those use cases, because every reference goes through the singleton provider.
      return new DefaultEventReminderSettingsInteractor(loadDefaultEventReminderSettingsUseCase(), (DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get(), setDefaultEventReminderUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetEditHistoryUseCase getEditHistoryUseCase() {
      return new GetEditHistoryUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    EditHistoryInteractor editHistoryInteractor() {
      return new EditHistoryInteractor(getEditHistoryUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository());
    }

    EditHistoryUiMappers editHistoryUiMappers() {
      return new EditHistoryUiMappers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CommonMappers) singletonCImpl.commonMappersProvider.get());
    }

    EmailConfirmationUseCase emailConfirmationUseCase() {
      return new EmailConfirmationUseCase((UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    EmailConfirmationInteractor emailConfirmationInteractor() {
      return new EmailConfirmationInteractor((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), new Logger(), updateUserProfileUseCase(), emailConfirmationUseCase());
    }

    MarkMessageReadUseCaseRx markMessageReadUseCaseRx() {
      return new MarkMessageReadUseCaseRx((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get());
    }

    GetEventDetailUseCase getEventDetailUseCase() {
      // Calls messageRepository() on the parent rather than get() on messageRepositoryProvider.
      // Whether that is the same instance as the provided MessageRepository cannot be seen here,
      // so do not assume the two are interchangeable.
      return new GetEventDetailUseCase(singletonCImpl.messageRepository());
    }

    CancelEventUseCase cancelEventUseCase() {
      // Takes its own GetEventDetailUseCase. Cancel and reinstate (next method) each build a
      // separate one when the event delegate assembles them.
      return new CancelEventUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.messageRepository(), getEventDetailUseCase());
    }

    ReinstateEventUseCaseRx reinstateEventUseCaseRx() {
      return new ReinstateEventUseCaseRx((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.messageRepository(), getEventDetailUseCase());
    }

    ChangeEventResponseUseCase changeEventResponseUseCase() {
      // Gets the user repository through the parent's factory method, while the database handler
      // comes from a singleton provider.
      return new ChangeEventResponseUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.messageRepository(), singletonCImpl.userRepository());
    }

    EventActionsInteractorDelegate eventActionsInteractorDelegate() {
      // LoadMessageUseCase is fetched through this component's provider field, so any sharing with
      // EventInteractor depends on that provider's scoping and not on this method.
      return new EventActionsInteractorDelegate(cancelEventUseCase(), reinstateEventUseCaseRx(), changeEventResponseUseCase(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase() {
      return new GetMessageActiveTranslationUseCase((MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get());
    }

    EventInteractor eventInteractor() {
      // The event screen gets the message repository from the provider and loaders from this
      // component's provider fields, but a fresh htmlBodyInteractorDelegateCo,
      // eventActionsInteractorDelegate and attachments delegate on each call. The thirteen
      // arguments are positional; reordering the constructor needs a matching edit here.
      return new EventInteractor((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadEventUseCase) loadEventUseCaseProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), htmlBodyInteractorDelegateCo(), eventActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), getMessageActiveTranslationUseCase());
    }

    TimelineUiMessageMappers timelineUiMessageMappers() {
      return new TimelineUiMessageMappers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.stringProvider(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil());
    }

    /**
     * Name comes from generated numbering; it builds the Impl of EventActionsViewModelDelegate
     * with the parent's string provider.
     */
    EventActionsViewModelDelegate.Impl impl5() {
      return new EventActionsViewModelDelegate.Impl(singletonCImpl.stringProvider());
    }

    SetEventRemindersUseCase setEventRemindersUseCase() {
      return new SetEventRemindersUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    EventReminderSettingsInteractor eventReminderSettingsInteractor() {
      return new EventReminderSettingsInteractor((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (DefaultEventRemindersRepository) singletonCImpl.defaultEventRemindersRepositoryProvider.get(), loadDefaultEventReminderSettingsUseCase(), setEventRemindersUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GetAppEntryUseCase getAppEntryUseCase() {
      return new GetAppEntryUseCase((AppsService) singletonCImpl.provideAppsServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    ExternalAppRouterInteractor externalAppRouterInteractor() {
      return new ExternalAppRouterInteractor(getAppEntryUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    MarkFeatureAnnouncementAsReadUseCase markFeatureAnnouncementAsReadUseCase() {
      return new MarkFeatureAnnouncementAsReadUseCase((AnnouncementsService) singletonCImpl.provideAnnouncementServiceProvider.get());
    }

    FeatureAnnouncementsInteractor featureAnnouncementsInteractor() {
      return new FeatureAnnouncementsInteractor((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), markFeatureAnnouncementAsReadUseCase());
    }

    FeaturedInteractorCo featuredInteractorCo() {
      return new FeaturedInteractorCo((FeaturedRepository) singletonCImpl.featuredRepositoryProvider.get(), (LoadFeaturedUseCase) loadFeaturedUseCaseProvider.get());
    }

    FeedScreenInteractor feedScreenInteractor() {
      return new FeedScreenInteractor((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get());
    }

    FilePreviewInteractor filePreviewInteractor() {
      // Download use case comes from this component's provider field, while fileHelper() builds
      // its own helper.
      return new FilePreviewInteractor((DownloadFileUseCaseCo) downloadFileUseCaseCoProvider.get(), fileHelper());
    }

    GetGroupsUseCase getGroupsUseCase() {
      // Takes the group repository twice: once from the parent's factory method and once from the
      // singleton provider. The constructor receives them in that order, so swapping them changes
      // which object fills which parameter.
      return new GetGroupsUseCase(singletonCImpl.groupRepository(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetGroupTypesUseCase getGroupTypesUseCase() {
      return new GetGroupTypesUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new Logger());
    }

    FilesGroupListInteractor filesGroupListInteractor() {
      return new FilesGroupListInteractor(getGroupsUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupTypesUseCase(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    RecipientsStringProvider recipientsStringProvider() {
      return new RecipientsStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetFilesUseCase getFilesUseCase() {
      return new GetFilesUseCase((FilesService) singletonCImpl.provideFilesServiceProvider.get(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), new Logger());
    }

    FilesListInteractor filesListInteractor() {
      // Two classes share the simple name FilesListInteractor. This one is the imported
      // feature.file.list type; the next method builds the feature.files.list type, which also
      // needs the shared preference repository.
      return new FilesListInteractor(getFilesUseCase(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    com.vallelix.feature.files.list.FilesListInteractor filesListInteractor2() {
      // Fully qualified because the simple name is already bound by the import of the other
      // FilesListInteractor.
      return new com.vallelix.feature.files.list.FilesListInteractor(getFilesUseCase(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    FilesScreenInteractor filesScreenInteractor() {
      return new FilesScreenInteractor((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (FilesRepository) singletonCImpl.filesRepositoryProvider.get(), getGroupTypesUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GlobalSearchUiMapper globalSearchUiMapper() {
      return new GlobalSearchUiMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil());
    }

    GlobalSearchForAllResultsUseCase globalSearchForAllResultsUseCase() {
      // The query provider and mapper are created directly with new, so each use case gets its
      // own. The search service and results repository come from singleton providers and are
      // shared.
      return new GlobalSearchForAllResultsUseCase((SearchService) singletonCImpl.provideSearchServiceProvider.get(), (GlobalSearchAllResultsRepository) singletonCImpl.globalSearchAllResultsRepositoryProvider.get(), new GlobalSearchQueryProvider(), new GlobalSearchMapper(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }
  }
}
