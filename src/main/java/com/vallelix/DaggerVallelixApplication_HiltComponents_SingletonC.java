package com.vallelix;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.vallelix.api.webservice.ActivationService;
import com.vallelix.api.webservice.ChatService;
import com.vallelix.api.webservice.FileService;
import com.vallelix.api.webservice.KnowledgeBaseService;
import com.vallelix.api.webservice.StreamChatService;
import com.vallelix.api.webservice.TaskService;
import com.vallelix.api.webservice.UserService;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.feature.activation.ActivateAccountInteractor;
import com.vallelix.feature.activation.UpdateUserNameUseCase;
import com.vallelix.feature.birthdays.BirthdaysInteractor;
import com.vallelix.feature.filepreview.AttachmentOptionsInteractor;
import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.feature.knowledgebase.category.content.CategoryContentInteractor;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseCategoryUseCase;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase;
import com.vallelix.feature.password.PasswordAnalyzer;
import com.vallelix.feature.password.PasswordAnalyzer_Factory;
import com.vallelix.feature.password.PasswordScorer_Factory;
import com.vallelix.feature.profile.user.addbio.AddBioInteractor;
import com.vallelix.feature.stream.chat.channel.StreamChannelManager;
import com.vallelix.feature.stream.chat.ui.details.ChatDetailsInteractor;
import com.vallelix.feature.stream.chat.usecase.AddChannelMembersUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamHandleAddMembersFailureUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamUserSyncUseCase;
import com.vallelix.feature.stream.chat.usecase.SubscribeToChannelMembersUseCase;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorFormatter;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger;
import com.vallelix.feature.translation.banner.AutoTranslationBannerInteractor;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LoadUsersUseCase;
import com.vallelix.usecase.UpdateChatTitleUseCase;
import com.vallelix.usecase.UpdateUserProfileUseCase;
import com.vallelix.usecase.activation.JoinNetworkUseCase;
import com.vallelix.usecase.uploader.ExecuteUploadUseCaseCo;
import com.vallelix.usecase.uploader.FileRequestBodyFactory;
import com.vallelix.usecase.uploader.StartUploadUseCaseCo;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.FileHelper;
import com.vallelix.util.FontAwesome;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.helper.MimeTypeHelper;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

/*
 * Generated component that wires the application's dependency graph, including the
 * view-with-fragment wiring and the view model component, which builds view model
 * dependencies from singleton-scoped providers.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Not instantiable; the graph is created through builder().
   */
  private DaggerVallelixApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a View attached to a fragment. It keeps references to every parent component so
   * bindings from any enclosing scope stay reachable.
   */
  private static final class ViewWithFragmentCImpl extends VallelixApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View parameter is required by the builder contract but is not stored by this
     * constructor.
     */
    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the View before building the view-with-fragment component. The parent components are
   * fixed when the builder is created.
   */
  private static final class ViewWithFragmentCBuilder implements VallelixApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View is rejected here, at set time, rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VallelixApplication_HiltComponents.ViewWithFragmentC build() {
      // build() fails if view() was never called. A component cannot be created without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * A view model component instance. It holds the singleton and activity-retained parents and
   * exposes one provider per view model or use case. Shared objects come from singletonCImpl; the
   * factory methods build a fresh object graph on every call.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    Provider activateAccountViewModelProvider;

    Provider addBioViewModelProvider;

    Provider attachmentOptionsViewModelProvider;

    Provider autoTranslationBannerViewModelProvider;

    Provider birthdaysViewModelProvider;

    Provider categoryContentViewModelProvider;

    Provider chatDetailsViewModelProvider;

    Provider chatSettingsViewModelProvider;

    Provider chatThreadViewModelProvider;

    Provider checkIsAnnouncementAvailableUseCaseProvider;

    Provider checkPermissionsUseCaseProvider;

    Provider commentsListViewModelProvider;

    Provider composeEventViewModelProvider;

    Provider composeLegacyBridgeViewModelProvider;

    Provider composeMessageViewModelProvider;

    Provider composeNewsViewModelProvider;

    Provider composePollViewModelProvider;

    Provider composeTaskViewModelProvider;

    Provider conversationThreadViewModelProvider;

    Provider conversationsListViewModelProvider;

    Provider customPageViewModelProvider;

    Provider defaultEventReminderSettingsViewModelProvider;

    Provider dndViewModelProvider;

    Provider downloadFileUseCaseCoProvider;

    Provider editHistoryViewModelProvider;

    Provider emailConfirmationViewModelProvider;

    Provider eventDetailViewModelProvider;

    Provider eventReminderSettingsViewModelProvider;

    Provider externalAppRouterViewModelProvider;

    Provider featureAnnouncementsViewModelProvider;

    Provider featuredViewModelCoProvider;

    Provider feedScreenViewModelProvider;

    Provider fetchGroupUseCaseProvider;

    Provider filePreviewViewModelProvider;

    Provider fileRequestBodyFactoryProvider;

    Provider filesGroupListViewModelProvider;

    Provider filesListViewModelProvider;

    Provider filesListViewModelProvider2;

    Provider filesScreenViewModelProvider;

    Provider filesUiMapperProvider;

    Provider fragmentBridgeViewModelProvider;

    Provider globalSearchDrilldownViewModelProvider;

    Provider globalSearchResultsViewModelProvider;

    Provider groupActivityViewModelProvider;

    Provider groupNotificationSettingsViewModelProvider;

    Provider groupOptionsViewModelProvider;

    Provider groupProfileDetailsViewModelProvider;

    Provider groupProfileViewModelProvider;

    Provider groupSelectionViewModelProvider;

    Provider groupUiMappersProvider;

    Provider groupsListViewModelProvider;

    Provider journeyBannerViewModelProvider;

    Provider journeyCenterViewModelProvider;

    Provider journeyCompletionViewModelProvider;

    Provider journeyDetailViewModelProvider;

    Provider journeyListViewModelProvider;

    Provider journeyOverviewViewModelProvider;

    Provider journeyPagerViewModelProvider;

    Provider knowledgeBaseCategoriesViewModelProvider;

    Provider knowledgeBaseHomeViewModelProvider;

    Provider knowledgeBaseSearchViewModelProvider;

    Provider knowledgebaseSharedViewModelProvider;

    Provider loadCommentsWithTranslationUseCaseProvider;

    Provider loadEventUseCaseProvider;

    Provider loadFeaturedUseCaseProvider;

    Provider loadManageTaskPermissionsUseCaseProvider;

    Provider loadMessageUseCaseProvider;

    Provider loadMessageWithTranslationUseCaseProvider;

    Provider lockoutViewModelProvider;

    Provider mainActivityViewModelProvider;

    Provider mainTopBarViewModelProvider;

    Provider mainViewModelProvider;

    Provider messageOptionsViewModelProvider;

    Provider messageRecipientsListViewModelProvider;

    Provider mimeTypeHelperProvider;

    Provider moreMenuViewModelProvider;

    Provider newFeaturesViewModelProvider;

    Provider newsDetailViewModelProvider;

    Provider newsListScreenViewModelProvider;

    Provider newsListViewModelProvider;

    Provider notificationSettingsViewModelProvider;

    Provider notificationsDiagnosticsViewModelProvider;

    Provider notificationsScreenViewModelProvider;

    Provider peopleListViewModelProvider;

    Provider platformAnnouncementViewModelProvider;

    Provider pollDetailViewModelProvider;

    Provider preferencesSettingsViewModelProvider;

    Provider privacySettingsViewModelProvider;

    Provider profileOptionUiMappersProvider;

    Provider profileSettingsViewModelProvider;

    Provider pronounSelectionViewModelProvider;

    Provider quizViewModelProvider;

    Provider rolesViewModelProvider;

    Provider searchViewModelProvider;

    Provider selectNetworkViewModelProvider;

    Provider selectTagsViewModelProvider;

    Provider selectUsersViewModelProvider;

    Provider taskAssigneesListViewModelProvider;

    Provider taskDetailViewModelProvider;

    Provider taskListViewModelProvider;

    Provider taskSortAndFilterViewModelProvider;

    Provider tasksViewModelProvider;

    Provider termsOfUseViewModelProvider;

    Provider threadDetailViewModelProvider;

    Provider timelineViewModelProvider;

    Provider updateDetailViewModelProvider;

    Provider uploadCoverImageViewModelProvider;

    Provider userListViewModelProvider;

    Provider userListViewModelProvider2;

    Provider userProfileDetailsViewModelProvider;

    Provider userProfileMappersProvider;

    Provider userProfileOrganizationsViewModelProvider;

    Provider userProfileViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The SavedStateHandle and ViewModelLifecycle belong to the one view model being created. They
     * are only handed on to the initialize methods.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Provider setup is split across several initialize methods
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      // The factory methods below read this component's own provider fields
      // (downloadFileUseCaseCoProvider, fileRequestBodyFactoryProvider, mimeTypeHelperProvider).
      // Those fields are not final and are set in the constructor, not at declaration. Keep all
      // five initialize calls before anything that calls those methods, or get() will run on a
      // null field.
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);
      initialize4(savedStateHandleParam, viewModelLifecycleParam);
      initialize5(savedStateHandleParam, viewModelLifecycleParam);

    }

    PasswordAnalyzer passwordAnalyzer() {
      // The scorer and analyzer are created through their generated factories with no scoping.
      // Every call returns a new pair.
      return PasswordAnalyzer_Factory.newInstance(PasswordScorer_Factory.newInstance());
    }

    JoinNetworkUseCase joinNetworkUseCase() {
      // The activation service is fetched from the singleton provider on each call. Only the use
      // case wrapper is new.
      return new JoinNetworkUseCase((ActivationService) singletonCImpl.provideActivationServiceProvider.get());
    }

    UpdateUserNameUseCase updateUserNameUseCase() {
      return new UpdateUserNameUseCase((UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    ActivateAccountInteractor activateAccountInteractor() {
      // Each argument is built fresh, so two interactors never share a PasswordAnalyzer or use
      // case object. The services inside them are singletons.
      return new ActivateAccountInteractor(passwordAnalyzer(), joinNetworkUseCase(), updateUserNameUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateUserProfileUseCase updateUserProfileUseCase() {
      return new UpdateUserProfileUseCase(RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), singletonCImpl.getUserUseCase(), (UserService) singletonCImpl.provideUserServiceProvider.get());
    }

    GetUserUseCaseCo getUserUseCaseCo() {
      // userRepositoryProvider.get() and userRepository() are two separate arguments. Their order
      // must match the GetUserUseCaseCo constructor; swapping them compiles only if the parameter
      // types allow it.
      return new GetUserUseCaseCo((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), new DateTimeProvider(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    AddBioInteractor addBioInteractor() {
      // userRepositoryProvider.get() and singletonCImpl.userRepository() are again passed as two
      // distinct arguments. updateUserProfileUseCase() and getUserUseCaseCo() each build new
      // instances here.
      return new AddBioInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), updateUserProfileUseCase(), getUserUseCaseCo(), new Logger(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    AttachmentsInteractorDelegate attachmentsInteractorDelegate() {
      // DownloadFileUseCaseCo comes from this component's provider, not from singletonCImpl. Its
      // lifetime therefore follows how that provider is set up in the initialize methods.
      return new AttachmentsInteractorDelegate((SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (DownloadFileUseCaseCo) downloadFileUseCaseCoProvider.get());
    }

    AttachmentOptionsInteractor attachmentOptionsInteractor() {
      return new AttachmentOptionsInteractor(attachmentsInteractorDelegate());
    }

    AttachmentsViewModelDelegate.Impl impl() {
      // Impl only needs the singleton string provider. A new delegate is made per call, so no
      // state is shared between view models.
      return new AttachmentsViewModelDelegate.Impl(singletonCImpl.stringProvider());
    }

    AutoTranslationBannerInteractor autoTranslationBannerInteractor() {
      return new AutoTranslationBannerInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get());
    }

    BirthdaysInteractor birthdaysInteractor() {
      return new BirthdaysInteractor((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    FetchKnowledgeBaseCategoryUseCase fetchKnowledgeBaseCategoryUseCase() {
      return new FetchKnowledgeBaseCategoryUseCase((KnowledgeBaseService) singletonCImpl.knowledgeBaseServiceServiceProvider.get());
    }

    FetchKnowledgeBasePagesUseCase fetchKnowledgeBasePagesUseCase() {
      return new FetchKnowledgeBasePagesUseCase((KnowledgeBasePagesRepository) singletonCImpl.knowledgeBasePagesRepositoryProvider.get(), (KnowledgeBaseService) singletonCImpl.knowledgeBaseServiceServiceProvider.get());
    }

    KnowledgeBasePagesInteractorDelegate knowledgeBasePagesInteractorDelegate() {
      // The clock comes from the singleton's clockModule instance. Every delegate therefore reads
      // time from the same module configuration.
      return new KnowledgeBasePagesInteractorDelegate(fetchKnowledgeBasePagesUseCase(), (KnowledgeBasePagesRepository) singletonCImpl.knowledgeBasePagesRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule));
    }

    CategoryContentInteractor categoryContentInteractor() {
      // knowledgeBasePagesInteractorDelegate() creates its own FetchKnowledgeBasePagesUseCase. The
      // SharedStorageUtils passed here is the same singleton instance the delegate receives.
      return new CategoryContentInteractor(fetchKnowledgeBaseCategoryUseCase(), knowledgeBasePagesInteractorDelegate(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    FontAwesome fontAwesome() {
      // ApplicationContextModule supplies the application Context, not an Activity. The Context
      // outlives any screen and does not tie these objects to one.
      return new FontAwesome(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    DateUtil dateUtil() {
      return new DateUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger());
    }

    KnowledgeBaseMappers knowledgeBaseMappers() {
      // fontAwesome() and dateUtil() are new per call, while CommonMappers and the string provider
      // are shared from the singleton graph.
      return new KnowledgeBaseMappers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), fontAwesome(), (CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil(), singletonCImpl.stringProvider());
    }

    SubscribeToChannelMembersUseCase subscribeToChannelMembersUseCase() {
      // ChatClient is the singleton Stream client. Members seen by this use case reflect that one
      // client's connection.
      return new SubscribeToChannelMembersUseCase((ChatClient) singletonCImpl.provideChatClientProvider.get());
    }

    StreamUserSyncUseCase streamUserSyncUseCase() {
      return new StreamUserSyncUseCase((StreamChatService) singletonCImpl.provideStreamChatServiceProvider.get());
    }

    StreamHandleAddMembersFailureUseCase streamHandleAddMembersFailureUseCase() {
      return new StreamHandleAddMembersFailureUseCase((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), streamUserSyncUseCase(), (StreamChannelManager) singletonCImpl.provideStreamChannelManagerProvider.get());
    }

    AddChannelMembersUseCase addChannelMembersUseCase() {
      // Builds the chain add-members, then failure handler, then user sync anew on each call. The
      // StreamChannelManager given to this use case and to the failure handler is the same
      // singleton instance.
      return new AddChannelMembersUseCase((StreamChannelManager) singletonCImpl.provideStreamChannelManagerProvider.get(), streamHandleAddMembersFailureUseCase());
    }

    StreamErrorLogger streamErrorLogger() {
      return new StreamErrorLogger(new Logger());
    }

    ChatDetailsInteractor chatDetailsInteractor() {
      // The channel-member subscription and the add-members path both reach the singleton
      // ChatClient and StreamChannelManager, so they act on the same chat session.
      return new ChatDetailsInteractor(subscribeToChannelMembersUseCase(), addChannelMembersUseCase(), streamErrorLogger());
    }

    StreamErrorFormatter streamErrorFormatter() {
      return new StreamErrorFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    LoadUsersUseCase loadUsersUseCase() {
      // Three remote services, two repositories and the database handler are combined here. The IO
      // dispatcher is passed so the use case can move its work off the caller's thread.
      return new LoadUsersUseCase((UserService) singletonCImpl.provideUserServiceProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadChatDetailsUseCase loadChatDetailsUseCase() {
      // ChatRepository is the same singleton that updateChatTitleUseCase() receives, so both use
      // cases work on the same stored chat data.
      return new LoadChatDetailsUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateChatTitleUseCase updateChatTitleUseCase() {
      return new UpdateChatTitleUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ExecuteUploadUseCaseCo executeUploadUseCaseCo() {
      // FileRequestBodyFactory is read from a provider owned by this component. The file service
      // and UploadRepository come from the singleton graph.
      return new ExecuteUploadUseCaseCo((FileService) singletonCImpl.provideFileServiceProvider.get(), (FileRequestBodyFactory) fileRequestBodyFactoryProvider.get(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    FileHelper fileHelper() {
      return new FileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    StartUploadUseCaseCo startUploadUseCaseCo() {
      // Each call builds a new ExecuteUploadUseCaseCo and FileHelper. The same UploadRepository
      // instance from the singleton provider is passed to both this use case and the nested
      // ExecuteUploadUseCaseCo.
      return new StartUploadUseCaseCo((UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), (MimeTypeHelper) mimeTypeHelperProvider.get(), executeUploadUseCaseCo(), fileHelper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

  }
}
