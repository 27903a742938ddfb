package com.vallelix;

import com.google.gson.Gson;
import com.vallelix.api.webservice.FeaturedService;
import com.vallelix.api.webservice.GroupService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.PollService;
import com.vallelix.dagger.modules.AppModule_ProvideSystemLocaleFactory;
import com.vallelix.dagger.modules.AppModule_ProvidesEmailMatcherFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.RxModule_ComputationSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideUiSchedulerFactory;
import com.vallelix.feature.activation.ActivateAccountViewModel;
import com.vallelix.feature.activitycontrol.LockoutViewModel;
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate;
import com.vallelix.feature.birthdays.BirthdaysViewModel;
import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate;
import com.vallelix.feature.compose.event.ComposeEventViewModel;
import com.vallelix.feature.compose.message.ComposeMessageViewModel;
import com.vallelix.feature.compose.news.ComposeNewsViewModel;
import com.vallelix.feature.compose.poll.ComposePollViewModel;
import com.vallelix.feature.conversations.list.ConversationsListViewModel;
import com.vallelix.feature.conversations.thread.ConversationThreadViewModel;
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate;
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel;
import com.vallelix.feature.event.detail.EventDetailViewModel;
import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel;
import com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel;
import com.vallelix.feature.feed.FeedScreenViewModel;
import com.vallelix.feature.file.list.FilesListViewModel;
import com.vallelix.feature.filepreview.AttachmentOptionsViewModel;
import com.vallelix.feature.filepreview.FilePreviewViewModel;
import com.vallelix.feature.files.FilesScreenViewModel;
import com.vallelix.feature.files.groups.list.FilesGroupListViewModel;
import com.vallelix.feature.files.list.FilesUiMapper;
import com.vallelix.feature.groupselection.GroupSelectionViewModel;
import com.vallelix.feature.integrations.role.RolesViewModel;
import com.vallelix.feature.journeys.JourneyBannerViewModel;
import com.vallelix.feature.journeys.center.JourneyCenterViewModel;
import com.vallelix.feature.journeys.detail.JourneyDetailViewModel;
import com.vallelix.feature.journeys.list.JourneyListViewModel;
import com.vallelix.feature.journeys.overview.JourneyOverviewInteractor;
import com.vallelix.feature.journeys.overview.JourneyOverviewViewModel;
import com.vallelix.feature.journeys.page.JourneyPagerViewModel;
import com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel;
import com.vallelix.feature.journeys.quiz.QuestionMappers;
import com.vallelix.feature.journeys.quiz.QuizViewModel;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel;
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel;
import com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel;
import com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate;
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel;
import com.vallelix.feature.main.MainViewModel;
import com.vallelix.feature.main.topbar.MainTopBarViewModel;
import com.vallelix.feature.moremenu.MoreMenuViewModel;
import com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel;
import com.vallelix.feature.news.detail.NewsDetailViewModel;
import com.vallelix.feature.news.list.NewsListScreenViewModel;
import com.vallelix.feature.news.list.NewsListViewModel;
import com.vallelix.feature.notifications.NotificationsScreenViewModel;
import com.vallelix.feature.options.group.GroupOptionsViewModel;
import com.vallelix.feature.options.message.MessageOptionsViewModel;
import com.vallelix.feature.people.peoplelist.PeopleListViewModel;
import com.vallelix.feature.poll.PollDetailViewModel;
import com.vallelix.feature.profile.group.GroupProfileViewModel;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel;
import com.vallelix.feature.profile.options.ProfileOptionUiMappers;
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate;
import com.vallelix.feature.profile.user.addbio.AddBioViewModel;
import com.vallelix.feature.search.SearchViewModel;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel;
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeViewModelDelegate;
import com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel;
import com.vallelix.feature.selectnetwork.SelectNetworkViewModel;
import com.vallelix.feature.settings.dnd.DndViewModel;
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel;
import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel;
import com.vallelix.feature.settings.notification.NotificationSettingsViewModel;
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel;
import com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel;
import com.vallelix.feature.settings.privacy.PrivacySettingsViewModel;
import com.vallelix.feature.settings.profile.ProfileSettingsViewModel;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel;
import com.vallelix.feature.task2.list.TaskListViewModel;
import com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel;
import com.vallelix.feature.tasks.compose.ComposeTaskViewModel;
import com.vallelix.feature.tasks.detail.TaskDetailViewModel;
import com.vallelix.feature.tasks.tags.SelectTagsViewModel;
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase;
import com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel;
import com.vallelix.service.DndService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.activities.GroupActivityViewModel;
import com.vallelix.ui.activities.MainActivityViewModel;
import com.vallelix.ui.activities.custompage.CustomPageViewModel;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.ThemeMappers;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.usecase.FetchGroupUseCase;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.LoadFeaturedUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.group.GroupDetailEmbedProvider;
import com.vallelix.usecase.uploader.FileRequestBodyFactory;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUrlFactory;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.bridge.ComposeLegacyBridgeInteractor;
import com.vallelix.util.bridge.ComposeLegacyBridgeViewModel;
import com.vallelix.util.helper.MimeTypeHelper;
import com.vallelix.util.mapper.GroupUiMappers;
import com.vallelix.viewmodel.FragmentBridgeViewModel;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel;
import com.vallelix.viewmodel.comments.CommentsListViewModel;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel;
import com.vallelix.viewmodel.featured.FeaturedViewModelCo;
import com.vallelix.viewmodel.groups.GroupsListViewModel;
import com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel;
import com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel;
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import io.noties.markwon.Markwon;

/**
 * Holds the Hilt singleton component. The view-model-level component inside it builds every view
 * model from one switch keyed by an integer id, so adding or removing a binding means keeping ids
 * and cases in step.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {

  /**
   * A child component of the singleton component. It holds a reference to its parent, so
   * parent-scoped objects come from singletonCImpl and view-model-scoped helpers come from this
   * instance's own methods and providers.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    /**
     * Self reference that SwitchingProvider instances hold. It lets every case reach
     * view-model-scoped helpers the same way it reaches singletonCImpl.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The parent component this child belongs to. Every singleton-scoped dependency in the cases
     * below, such as the database handler, services, repositories and the Gson instance, is read
     * through it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * One provider class serves every binding. The id picks which object get0 builds, which keeps
     * the number of provider classes at one no matter how many view models exist. The type
     * parameter is only used for unchecked casts, so a wrong id yields an object of the wrong
     * type. That mismatch surfaces as a ClassCastException at the caller, not here.
     */
    private static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get0. Valid values run from 0 to 99 with no gaps. Any other value
       * reaches the default branch and throws.
       */
      private final int id;

      /**
       * Builds a fresh object for the given id on every call. No case caches its result. Any
       * sharing comes only from the `.get()` calls on providers held by singletonCImpl or
       * viewModelCImpl, which control their own scoping. Every return is an unchecked cast to T.
       */
      private T get0() {
        switch (id) {
          // Each case passes a new Logger rather than a shared one, so loggers carry no state
          // between view models.
          case 0:
          // com.vallelix.feature.activation.ActivateAccountViewModel 
          return (T) new ActivateAccountViewModel(viewModelCImpl.activateAccountInteractor(), new Logger());

          case 1:
          // com.vallelix.feature.profile.user.addbio.AddBioViewModel 
          return (T) new AddBioViewModel(viewModelCImpl.addBioInteractor(), new Logger());

          case 2:
          // com.vallelix.feature.filepreview.AttachmentOptionsViewModel 
          return (T) new AttachmentOptionsViewModel(viewModelCImpl.attachmentOptionsInteractor(), viewModelCImpl.impl());

          // Not a view model. This use case is bound here so that view models in this component
          // can receive it through a provider. The application context comes from the Hilt context
          // module, never from an activity, so the object cannot hold on to a screen.
          case 3:
          // com.vallelix.usecase.DownloadFileUseCaseCo 
          return (T) new DownloadFileUseCaseCo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (CheckIsInternalUrlUseCase) singletonCImpl.checkIsInternalUrlUseCaseProvider.get());

          case 4:
          // com.vallelix.feature.translation.banner.AutoTranslationBannerViewModel 
          return (T) new AutoTranslationBannerViewModel(viewModelCImpl.autoTranslationBannerInteractor());

          case 5:
          // com.vallelix.feature.birthdays.BirthdaysViewModel 
          return (T) new BirthdaysViewModel(viewModelCImpl.birthdaysInteractor());

          case 6:
          // com.vallelix.feature.knowledgebase.category.content.CategoryContentViewModel 
          return (T) new CategoryContentViewModel(viewModelCImpl.categoryContentInteractor(), new KnowledgeBasePagesViewModelDelegate.Impl(), viewModelCImpl.knowledgeBaseMappers(), new Logger());

          case 7:
          // com.vallelix.feature.stream.chat.ui.details.ChatDetailsViewModel 
          return (T) new ChatDetailsViewModel(viewModelCImpl.chatDetailsInteractor(), singletonCImpl.stringProvider(), viewModelCImpl.streamErrorFormatter());

          case 8:
          // com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel 
          return (T) new ChatSettingsViewModel(viewModelCImpl.chatSettingsInteractor(), singletonCImpl.stringProvider());

          // Same pattern as the use case above: a helper built with only the application context,
          // exposed through this switch for injection into view models.
          case 9:
          // com.vallelix.util.helper.MimeTypeHelper 
          return (T) new MimeTypeHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // com.vallelix.usecase.uploader.FileRequestBodyFactory 
          return (T) new FileRequestBodyFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11:
          // com.vallelix.feature.stream.chat.ui.thread.ChatThreadViewModel 
          return (T) new ChatThreadViewModel(viewModelCImpl.chatThreadInteractor());

          case 12:
          // com.vallelix.usecase.CheckPermissionsUseCase 
          return (T) new CheckPermissionsUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13:
          // com.vallelix.viewmodel.comments.CommentsListViewModel 
          return (T) new CommentsListViewModel(viewModelCImpl.commentsListInteractor(), new Logger(), viewModelCImpl.commentUiMappers(), singletonCImpl.stringProvider(), viewModelCImpl.impl(), viewModelCImpl.impl2());

          // Each call creates a new MessageDetailEmbedProvider. The database handler, poll service
          // and message service are taken from singleton providers and are therefore shared. The
          // auto-translation use case is built by a method on the parent, not through a provider.
          case 14:
          // com.vallelix.usecase.LoadMessageUseCase 
          return (T) new LoadMessageUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get(), new MessageDetailEmbedProvider(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());

          // Coroutine-based use case. It gets the IO dispatcher directly from the dispatcher
          // module factory, so its work is not bound to the main thread unless the use case
          // chooses so itself.
          case 15:
          // com.vallelix.usecase.LoadCommentsWithTranslationUseCase 
          return (T) new LoadCommentsWithTranslationUseCase(viewModelCImpl.commentsRepository(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 16:
          // com.vallelix.feature.compose.event.ComposeEventViewModel 
          return (T) new ComposeEventViewModel(viewModelCImpl.composeEventInteractor(), new Logger(), viewModelCImpl.impl3(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 17:
          // com.vallelix.feature.event.usecase.LoadEventUseCase 
          return (T) new LoadEventUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new MessageDetailEmbedProvider(), (MessageService) singletonCImpl.provideMessageServiceProvider.get());

          case 18:
          // com.vallelix.util.bridge.ComposeLegacyBridgeViewModel 
          return (T) new ComposeLegacyBridgeViewModel(new ComposeLegacyBridgeInteractor());

          // The argument order must match the ComposeMessageViewModel constructor exactly. The two
          // schedulers sit next to each other in the argument list: the UI scheduler comes first
          // and the computation scheduler second. Swapping them would still compile, because both
          // come from the Rx module. ComposerBarViewModelDelegate.Impl is created new for each
          // view model, so composer bar state is never shared between screens.
          case 19:
          // com.vallelix.feature.compose.message.ComposeMessageViewModel 
          return (T) new ComposeMessageViewModel(viewModelCImpl.composeMessageInteractor(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler(), RxModule_ComputationSchedulerFactory.computationScheduler(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), singletonCImpl.stringProvider(), viewModelCImpl.attachmentUiMappers(), (Markwon) singletonCImpl.provideMarkDownRendererProvider.get(), (NetworkUrlFactory) singletonCImpl.networkUrlFactoryProvider.get(), new Logger(), viewModelCImpl.impl4(), new ComposerBarViewModelDelegate.Impl(), (ComposeRepository) singletonCImpl.composeRepositoryProvider.get());

          // impl3 and impl4 are passed in a different order here than elsewhere. Each must line up
          // with its own constructor parameter. Swapping them compiles only if both methods return
          // the same type.
          case 20:
          // com.vallelix.feature.compose.news.ComposeNewsViewModel 
          return (T) new ComposeNewsViewModel(viewModelCImpl.composeNewsInteractor(), viewModelCImpl.impl3(), viewModelCImpl.impl4(), viewModelCImpl.attachmentUiMappers(), new Logger(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 21:
          // com.vallelix.feature.compose.poll.ComposePollViewModel 
          return (T) new ComposePollViewModel(viewModelCImpl.composePollInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 22:
          // com.vallelix.feature.tasks.compose.ComposeTaskViewModel 
          return (T) new ComposeTaskViewModel(viewModelCImpl.composeTaskInteractor(), singletonCImpl.stringProvider(), viewModelCImpl.attachmentUiMappers(), viewModelCImpl.taskUiMapper(), new Logger(), viewModelCImpl.impl4());

          // Takes the group repository from a parent method, but the network repository and shared
          // storage from singleton providers. Only the provider-backed ones are guaranteed to be
          // the same instance across callers.
          case 23:
          // com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase 
          return (T) new LoadManageTaskPermissionsUseCase((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.groupRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 24:
          // com.vallelix.feature.conversations.thread.ConversationThreadViewModel 
          return (T) new ConversationThreadViewModel(viewModelCImpl.conversationThreadInteractor(), viewModelCImpl.conversationUiMapper());

          case 25:
          // com.vallelix.feature.conversations.list.ConversationsListViewModel 
          return (T) new ConversationsListViewModel(viewModelCImpl.conversationsListInteractor(), viewModelCImpl.conversationUiMapper(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 26:
          // com.vallelix.ui.activities.custompage.CustomPageViewModel 
          return (T) new CustomPageViewModel(viewModelCImpl.customPageInteractor(), new HtmlBodyViewModelDelegate.Impl(), new Logger(), viewModelCImpl.knowledgeBaseMappers(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), viewModelCImpl.dateUtil());

          case 27:
          // com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsViewModel 
          return (T) new DefaultEventReminderSettingsViewModel(viewModelCImpl.eventReminderSettingsMapper(), viewModelCImpl.defaultEventReminderSettingsInteractor());

          // Everything DndViewModel needs comes from the singleton component. The user repository
          // and the use cases are built by parent methods, and the DND service is taken from a
          // singleton provider.
          case 28:
          // com.vallelix.feature.settings.dnd.DndViewModel 
          return (T) new DndViewModel(singletonCImpl.userRepository(), singletonCImpl.dndStatusUseCase(), singletonCImpl.timezoneUseCase(), singletonCImpl.getUserUseCase(), (DndService) singletonCImpl.dndServiceProvider.get());

          case 29:
          // com.vallelix.viewmodel.edithistory.EditHistoryViewModel 
          return (T) new EditHistoryViewModel(viewModelCImpl.editHistoryInteractor(), viewModelCImpl.editHistoryUiMappers());

          case 30:
          // com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel 
          return (T) new EmailConfirmationViewModel(viewModelCImpl.emailConfirmationInteractor(), new Logger());

          case 31:
          // com.vallelix.feature.event.detail.EventDetailViewModel 
          return (T) new EventDetailViewModel(viewModelCImpl.eventInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new HtmlBodyViewModelDelegate.Impl(), viewModelCImpl.impl(), viewModelCImpl.impl5());

          case 32:
          // com.vallelix.usecase.LoadMessageWithTranslationUseCase 
          return (T) new LoadMessageWithTranslationUseCase((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 33:
          // com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsViewModel 
          return (T) new EventReminderSettingsViewModel(viewModelCImpl.eventReminderSettingsMapper(), viewModelCImpl.eventReminderSettingsInteractor());

          case 34:
          // com.vallelix.feature.moremenu.navigation.apps.ExternalAppRouterViewModel 
          return (T) new ExternalAppRouterViewModel(viewModelCImpl.externalAppRouterInteractor());

          case 35:
          // com.vallelix.feature.featureannouncements.FeatureAnnouncementsViewModel 
          return (T) new FeatureAnnouncementsViewModel(viewModelCImpl.featureAnnouncementsInteractor());

          case 36:
          // com.vallelix.viewmodel.featured.FeaturedViewModelCo 
          return (T) new FeaturedViewModelCo(viewModelCImpl.featuredInteractorCo(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.filesStringProvider(), viewModelCImpl.dateUtil());

          case 37:
          // com.vallelix.usecase.LoadFeaturedUseCase 
          return (T) new LoadFeaturedUseCase((FeaturedRepository) singletonCImpl.featuredRepositoryProvider.get(), (FeaturedService) singletonCImpl.provideFeaturedServiceProvider.get(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 38:
          // com.vallelix.feature.feed.FeedScreenViewModel 
          return (T) new FeedScreenViewModel(viewModelCImpl.feedScreenInteractor());

          case 39:
          // com.vallelix.feature.filepreview.FilePreviewViewModel 
          return (T) new FilePreviewViewModel(viewModelCImpl.filePreviewInteractor());

          // GroupUiMappers is fetched through groupUiMappersProvider on viewModelCImpl, not
          // constructed inline. Case 41 is where that provider's instance is actually built.
          case 40:
          // com.vallelix.feature.files.groups.list.FilesGroupListViewModel 
          return (T) new FilesGroupListViewModel(viewModelCImpl.filesGroupListInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), new Logger());

          // Target of groupUiMappersProvider. It is built only when that provider asks for it, and
          // it pulls a string provider from the parent plus recipient strings, date util and
          // timeline mappers from this component.
          case 41:
          // com.vallelix.util.mapper.GroupUiMappers 
          return (T) new GroupUiMappers(singletonCImpl.stringProvider(), viewModelCImpl.recipientsStringProvider(), viewModelCImpl.dateUtil(), viewModelCImpl.timelineUiMessageMappers(), new Logger());

          case 42:
          // com.vallelix.feature.file.list.FilesListViewModel 
          return (T) new FilesListViewModel(viewModelCImpl.filesListInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.filesStringProvider(), viewModelCImpl.dateUtil());

          // Fully qualified because two classes named FilesListViewModel exist in different
          // packages. The one in feature.file.list is imported at the top of the file, and this
          // one in feature.files.list is not. Case 42 builds the other one, with a different
          // interactor and dependencies.
          case 43:
          // com.vallelix.feature.files.list.FilesListViewModel 
          return (T) new com.vallelix.feature.files.list.FilesListViewModel(viewModelCImpl.filesListInteractor2(), (FilesUiMapper) viewModelCImpl.filesUiMapperProvider.get(), new Logger());

          // Target of filesUiMapperProvider, which is used by cases 43 and 45. It needs only the
          // file strings from the parent and a date util from this component.
          case 44:
          // com.vallelix.feature.files.list.FilesUiMapper 
          return (T) new FilesUiMapper(singletonCImpl.filesStringProvider(), viewModelCImpl.dateUtil());

          case 45:
          // com.vallelix.feature.files.FilesScreenViewModel 
          return (T) new FilesScreenViewModel(viewModelCImpl.filesScreenInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), (FilesUiMapper) viewModelCImpl.filesUiMapperProvider.get(), new Logger());

          // Has no constructor dependencies at all. It still goes through the switch so that it is
          // created by the same view model factory as the others.
          case 46:
          // com.vallelix.viewmodel.FragmentBridgeViewModel 
          return (T) new FragmentBridgeViewModel();

          // The delegate's nested class is named Imp, unlike the Impl used by other delegates. A
          // new one is created for each view model.
          case 47:
          // com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel 
          return (T) new GlobalSearchDrilldownViewModel(viewModelCImpl.globalSearchUiMapper(), new GlobalSearchTypeViewModelDelegate.Imp(), viewModelCImpl.globalSearchDrilldownInteractor());

          case 48:
          // com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel 
          return (T) new GlobalSearchResultsViewModel(viewModelCImpl.globalSearchUiMapper(), viewModelCImpl.searchSuggestionsUiMapper(), viewModelCImpl.globalSearchResultsInteractor());

          case 49:
          // com.vallelix.ui.activities.GroupActivityViewModel 
          return (T) new GroupActivityViewModel(viewModelCImpl.configureGroupNotificationsUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), viewModelCImpl.groupDetailsInteractor(), new Logger());

          // A new GroupDetailEmbedProvider is made per use case. The group service is shared
          // through the singleton provider.
          case 50:
          // com.vallelix.usecase.FetchGroupUseCase 
          return (T) new FetchGroupUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), new GroupDetailEmbedProvider());

          case 51:
          // com.vallelix.feature.settings.notification.group.GroupNotificationSettingsViewModel 
          return (T) new GroupNotificationSettingsViewModel(viewModelCImpl.groupNotificationSettingsInteractor(), viewModelCImpl.notificationSettingMapper());

          case 52:
          // com.vallelix.feature.options.group.GroupOptionsViewModel 
          return (T) new GroupOptionsViewModel(viewModelCImpl.groupOptionsInteractor(), viewModelCImpl.groupOptionsMapper());

          case 53:
          // com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel 
          return (T) new GroupProfileDetailsViewModel(viewModelCImpl.groupProfileDetailsInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), new Logger());

          // The group profile view model receives three separate option delegates, each freshly
          // created, so profile, cover image and avatar option state never leak between instances.
          case 54:
          // com.vallelix.feature.profile.group.GroupProfileViewModel 
          return (T) new GroupProfileViewModel(viewModelCImpl.groupProfileInteractor(), (GroupUiMappers) viewModelCImpl.groupUiMappersProvider.get(), (ProfileOptionUiMappers) viewModelCImpl.profileOptionUiMappersProvider.get(), new Logger(), new ProfileOptionsViewModelDelegate.Impl(), new CoverImageOptionsViewModelDelegate.Impl(), new AvatarImageOptionsViewModelDelegate.Impl());

          // Target of profileOptionUiMappersProvider, which case 54 uses.
          case 55:
          // com.vallelix.feature.profile.options.ProfileOptionUiMappers 
          return (T) new ProfileOptionUiMappers(viewModelCImpl.profileOptionStringProvider());

          // Composes three specialised group selection view models built by this component, plus
          // an interactor. Those inner objects are plain constructions from viewModelCImpl
          // methods, not view models resolved through this switch.
          case 56:
          // com.vallelix.feature.groupselection.GroupSelectionViewModel 
          return (T) new GroupSelectionViewModel(viewModelCImpl.groupSelectionForPeopleFilterViewModel(), viewModelCImpl.groupSelectionForRecipientPickerViewModel(), viewModelCImpl.groupSelectionForTaskAssigneesViewModel(), viewModelCImpl.groupSelectionInteractor());

          case 57:
          // com.vallelix.viewmodel.groups.GroupsListViewModel 
          return (T) new GroupsListViewModel(viewModelCImpl.groupsListInteractor());

          case 58:
          // com.vallelix.feature.journeys.JourneyBannerViewModel 
          return (T) new JourneyBannerViewModel((FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), viewModelCImpl.getJourneysAvailabilityUseCase());

          case 59:
          // com.vallelix.feature.journeys.center.JourneyCenterViewModel 
          return (T) new JourneyCenterViewModel(viewModelCImpl.journeyCenterInteractor());

          case 60:
          // com.vallelix.feature.journeys.page.completion.JourneyCompletionViewModel 
          return (T) new JourneyCompletionViewModel(viewModelCImpl.journeyCompletionInteractor());

          case 61:
          // com.vallelix.feature.journeys.detail.JourneyDetailViewModel 
          return (T) new JourneyDetailViewModel(viewModelCImpl.journeyDetailInteractor());

          case 62:
          // com.vallelix.feature.journeys.list.JourneyListViewModel 
          return (T) new JourneyListViewModel(viewModelCImpl.journeyListInteractor());

          // JourneyOverviewInteractor is constructed directly with no arguments, unlike most
          // interactors, which come from viewModelCImpl methods.
          case 63:
          // com.vallelix.feature.journeys.overview.JourneyOverviewViewModel 
          return (T) new JourneyOverviewViewModel(new JourneyOverviewInteractor());

          case 64:
          // com.vallelix.feature.journeys.page.JourneyPagerViewModel 
          return (T) new JourneyPagerViewModel(viewModelCImpl.journeyPagerInteractor());

          case 65:
          // com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesViewModel 
          return (T) new KnowledgeBaseCategoriesViewModel(viewModelCImpl.knowledgeBaseCategoriesInteractor(), new KnowledgeBasePagesViewModelDelegate.Impl(), viewModelCImpl.knowledgeBaseMappers(), new Logger());

          case 66:
          // com.vallelix.feature.knowledgebase.home.KnowledgeBaseHomeViewModel 
          return (T) new KnowledgeBaseHomeViewModel(viewModelCImpl.knowledgeBaseHomeInteractor(), new Logger(), viewModelCImpl.knowledgeBaseMappers(), new KnowledgeBasePagesViewModelDelegate.Impl());

          case 67:
          // com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel 
          return (T) new KnowledgeBaseSearchViewModel(viewModelCImpl.knowledgeBaseMappers(), (KnowledgeBasePagesRepository) singletonCImpl.knowledgeBasePagesRepositoryProvider.get(), viewModelCImpl.knowledgeBaseSearchInteractor());

          case 68:
          // com.vallelix.feature.knowledgebase.common.KnowledgebaseSharedViewModel 
          return (T) new KnowledgebaseSharedViewModel(viewModelCImpl.knowledgebaseSharedInteractor(), new Logger());

          case 69:
          // com.vallelix.feature.activitycontrol.LockoutViewModel 
          return (T) new LockoutViewModel(viewModelCImpl.lockoutInteractor(), viewModelCImpl.lockoutUiMapper());

          // The announcement check comes from a provider on this component (case 71 builds it),
          // while the lockout check comes from a singleton provider. So the lockout check is
          // shared app-wide, but the announcement check may not be.
          case 70:
          // com.vallelix.ui.activities.MainActivityViewModel 
          return (T) new MainActivityViewModel((CheckIsAnnouncementAvailableUseCase) viewModelCImpl.checkIsAnnouncementAvailableUseCaseProvider.get(), (CheckIsUserLockedOutUseCase) singletonCImpl.checkIsUserLockedOutUseCaseProvider.get(), viewModelCImpl.acceptConsentForTrackingUseCase(), viewModelCImpl.checkUserConsentForTrackingUseCase(), viewModelCImpl.fileHelper(), viewModelCImpl.homeInteractor(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          // Target of checkIsAnnouncementAvailableUseCaseProvider. Both of its repositories are
          // singleton-scoped.
          case 71:
          // com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase 
          return (T) new CheckIsAnnouncementAvailableUseCase((FeatureAnnouncementRepository) singletonCImpl.featureAnnouncementRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());

          case 72:
          // com.vallelix.feature.main.topbar.MainTopBarViewModel 
          return (T) new MainTopBarViewModel(viewModelCImpl.mainTopBarInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), singletonCImpl.stringProvider());

          case 73:
          // com.vallelix.feature.main.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainInteractor(), viewModelCImpl.fileHelper(), new ThemeMappers(), viewModelCImpl.streamErrorFormatter(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 74:
          // com.vallelix.feature.options.message.MessageOptionsViewModel 
          return (T) new MessageOptionsViewModel(viewModelCImpl.messageOptionsInteractor(), viewModelCImpl.messageOptionsUiMapper());

          case 75:
          // com.vallelix.viewmodel.recipients.MessageRecipientsListViewModel 
          return (T) new MessageRecipientsListViewModel(viewModelCImpl.messageRecipientsListInteractor());

          case 76:
          // com.vallelix.feature.moremenu.MoreMenuViewModel 
          return (T) new MoreMenuViewModel(viewModelCImpl.moreMenuInteractor(), viewModelCImpl.moreMenuUiMappers(), singletonCImpl.stringProvider(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler(), RxModule_ComputationSchedulerFactory.computationScheduler());

          case 77:
          // com.vallelix.feature.featureannouncements.newfeatures.NewFeaturesViewModel 
          return (T) new NewFeaturesViewModel(viewModelCImpl.newFeaturesInteractor());

          case 78:
          // com.vallelix.feature.news.detail.NewsDetailViewModel 
          return (T) new NewsDetailViewModel(viewModelCImpl.newsInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new HtmlBodyViewModelDelegate.Impl(), viewModelCImpl.impl());

          case 79:
          // com.vallelix.feature.news.list.NewsListScreenViewModel 
          return (T) new NewsListScreenViewModel(viewModelCImpl.newsListScreenInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 80:
          // com.vallelix.feature.news.list.NewsListViewModel 
          return (T) new NewsListViewModel(viewModelCImpl.newsListInteractor(), viewModelCImpl.newsListMapper(), new Logger());

          case 81:
          // com.vallelix.feature.settings.notification.NotificationSettingsViewModel 
          return (T) new NotificationSettingsViewModel(viewModelCImpl.notificationSettingsInteractor(), viewModelCImpl.notificationSettingMapper());

          case 82:
          // com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsViewModel 
          return (T) new NotificationsDiagnosticsViewModel(viewModelCImpl.notificationsDiagnosticsInteractor());

          case 83:
          // com.vallelix.feature.notifications.NotificationsScreenViewModel 
          return (T) new NotificationsScreenViewModel(viewModelCImpl.notificationsScreenInteractor(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          case 84:
          // com.vallelix.feature.people.peoplelist.PeopleListViewModel 
          return (T) new PeopleListViewModel(viewModelCImpl.peopleListInteractor());

          case 85:
          // com.vallelix.viewmodel.platformannouncement.PlatformAnnouncementViewModel 
          return (T) new PlatformAnnouncementViewModel(viewModelCImpl.platformAnnouncementInteractor());

          case 86:
          // com.vallelix.feature.poll.PollDetailViewModel 
          return (T) new PollDetailViewModel(viewModelCImpl.pollInteractor(), viewModelCImpl.timelineUiMessageMappers(), new Logger(), viewModelCImpl.impl2(), new PollViewModelDelegate.Impl(), singletonCImpl.stringProvider());

          case 87:
          // com.vallelix.feature.settings.preferences.PreferencesSettingsViewModel 
          return (T) new PreferencesSettingsViewModel(viewModelCImpl.preferencesSettingsInteractor());

          case 88:
          // com.vallelix.feature.settings.privacy.PrivacySettingsViewModel 
          return (T) new PrivacySettingsViewModel(viewModelCImpl.privacySettingsInteractor());

          // Has the most parameters in this switch. Email matcher and system locale come from
          // AppModule factories that are given the parent's appModule instance, Gson is shared
          // through a singleton provider, and PronounsMapper is created new each time.
          case 89:
          // com.vallelix.feature.settings.profile.ProfileSettingsViewModel 
          return (T) new ProfileSettingsViewModel(singletonCImpl.getUserUseCase(), viewModelCImpl.pronounsRepository(), new PronounsMapper(), singletonCImpl.stringProvider(), viewModelCImpl.updateUserProfileUseCase(), singletonCImpl.phoneNumberUtil(), AppModule_ProvidesEmailMatcherFactory.providesEmailMatcher(singletonCImpl.appModule), AppModule_ProvideSystemLocaleFactory.provideSystemLocale(singletonCImpl.appModule), (Gson) singletonCImpl.provideGsonProvider.get(), RxModule_ProvideUiSchedulerFactory.provideUiScheduler());

          case 90:
          // com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionViewModel 
          return (T) new PronounSelectionViewModel(viewModelCImpl.pronounSelectionInteractor());

          case 91:
          // com.vallelix.feature.journeys.quiz.QuizViewModel 
          return (T) new QuizViewModel(new QuestionMappers(), viewModelCImpl.quizInteractor());

          case 92:
          // com.vallelix.feature.integrations.role.RolesViewModel 
          return (T) new RolesViewModel(viewModelCImpl.rolesInteractor(), singletonCImpl.stringProvider());

          // Takes no dependencies.
          case 93:
          // com.vallelix.feature.search.SearchViewModel 
          return (T) new SearchViewModel();

          case 94:
          // com.vallelix.feature.selectnetwork.SelectNetworkViewModel 
          return (T) new SelectNetworkViewModel(viewModelCImpl.selectNetworkInteractor(), new Logger());

          case 95:
          // com.vallelix.feature.tasks.tags.SelectTagsViewModel 
          return (T) new SelectTagsViewModel(viewModelCImpl.selectTagsInteractor());

          case 96:
          // com.vallelix.viewmodel.selectusers.SelectUsersViewModel 
          return (T) new SelectUsersViewModel(viewModelCImpl.selectUsersInteractor());

          case 97:
          // com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel 
          return (T) new TaskAssigneesListViewModel(viewModelCImpl.taskAssigneesListInteractor(), singletonCImpl.stringProvider(), viewModelCImpl.dateUtil());

          case 98:
          // com.vallelix.feature.tasks.detail.TaskDetailViewModel 
          return (T) new TaskDetailViewModel(viewModelCImpl.taskDetailInteractor(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), viewModelCImpl.impl2(), viewModelCImpl.taskUiMapper(), new Logger());

          // TaskUiMapper is written fully qualified and comes from a singleton provider. That sets
          // it apart from the taskUiMapper() used in cases 22 and 98, which is a viewModelCImpl
          // method and may be a different class.
          case 99:
          // com.vallelix.feature.task2.list.TaskListViewModel 
          return (T) new TaskListViewModel(viewModelCImpl.taskListInteractor(), viewModelCImpl.taskStringProvider(), (com.vallelix.feature.task2.data.TaskUiMapper) singletonCImpl.taskUiMapperProvider.get(), (CommonMappers) singletonCImpl.commonMappersProvider.get());

          // Reached only for an id outside 0 to 99. An AssertionError is thrown with the id so the
          // bad value is visible. Nothing is returned, so a caller never gets null.
          default:
          throw new AssertionError(id);
        }
      }
    }
  }
}
