package com.vallelix;
import com.vallelix.api.webservice.ChatService;
import com.vallelix.api.webservice.CustomPageService;
import com.vallelix.api.webservice.FileService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.NewsService;
import com.vallelix.api.webservice.PollService;
import com.vallelix.api.webservice.TaskService;
import com.vallelix.api.webservice.UserService;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.feature.compose.composerbar.ComposerBarInteractorDelegate;
import com.vallelix.feature.compose.message.ComposeMessageInteractor;
import com.vallelix.feature.compose.news.ComposeNewsInteractor;
import com.vallelix.feature.compose.poll.ComposePollInteractor;
import com.vallelix.feature.conversations.ConversationUiMapper;
import com.vallelix.feature.conversations.list.ConversationsListInteractor;
import com.vallelix.feature.conversations.thread.ConversationThreadInteractor;
import com.vallelix.feature.conversations.usecases.StartNewConversationUseCase;
import com.vallelix.feature.news.usecase.GetNewsDetailUseCase;
import com.vallelix.feature.tasks.compose.ComposeTaskInteractor;
import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.data.TaskUiMapper;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.feature.tasks.usecase.ComposeTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.feature.tasks.usecase.GetLocalAssociatedTasksUseCase;
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase;
import com.vallelix.feature.tasks.usecase.SaveTaskUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskUseCase;
import com.vallelix.feature.uploads.UploadsInteractorDelegate;
import com.vallelix.feature.uploads.UploadsViewModelDelegate;
import com.vallelix.service.PresenceService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.conversations.ConversationMessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.storage.repository.tags.TagsRepository;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.FetchCustomPageUseCase;
import com.vallelix.usecase.GetMessageContainerIdsUseCase;
import com.vallelix.usecase.GetUsersUseCaseCo;
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase;
import com.vallelix.usecase.LoadGiphyMetaUrlUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMetaUrlUseCase;
import com.vallelix.usecase.MarkMessageReadUseCase;
import com.vallelix.usecase.MarkPageAsViewedUseCase;
import com.vallelix.usecase.ResourceProvider;
import com.vallelix.usecase.SendMessageUseCase;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase;
import com.vallelix.usecase.conversations.LeaveConversationUseCase;
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase;
import com.vallelix.usecase.conversations.LoadConversationsListUseCase;
import com.vallelix.usecase.conversations.LoadNewConversationsListUseCase;
import com.vallelix.usecase.conversations.MarkConversationAsReadUseCase;
import com.vallelix.usecase.knowledgebase.FetchKnowledgeBasePageUseCase;
import com.vallelix.usecase.news.ComposeNewsUseCase;
import com.vallelix.usecase.uploader.CancelUploadUseCaseCo;
import com.vallelix.usecase.uploader.CloneAttachmentUseCase;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Dependency graph for the singleton scope. Objects with one shared instance are held in
 * singletonCImpl providers. Everything else is built fresh by a factory method on each call.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * ViewModel-scoped factory methods. Each method here returns a new instance on every call. Only
   * the objects fetched from a Provider field are shared. So two interactors built from this
   * component share repositories and services, but never use-case objects created by these
   * methods.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    LoadMetaUrlUseCase loadMetaUrlUseCase() {
      // The IO dispatcher comes from a static factory method, not a provider field. Every use case
      // below that takes it gets the value from that same call, not from a field of this
      // component.
      return new LoadMetaUrlUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadGiphyMetaUrlUseCase loadGiphyMetaUrlUseCase() {
      return new LoadGiphyMetaUrlUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetUsersUseCaseCo getUsersUseCaseCo() {
      // The three services come from singleton providers. Each get() is cast because the Provider
      // fields are raw types, and a wrong binding would only fail here at runtime as a
      // ClassCastException.
      return new GetUsersUseCaseCo((UserService) singletonCImpl.provideUserServiceProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get());
    }

    LoadConversationMessagesUseCase loadConversationMessagesUseCase() {
      return new LoadConversationMessagesUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ConversationMessageRepository) singletonCImpl.conversationMessageRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    SendMessageUseCase sendMessageUseCase() {
      // Apart from its provider-fetched arguments, this builds its own
      // LoadConversationMessagesUseCase, MessageDetailEmbedProvider and
      // GetMessageContainerIdsUseCase. They are not the same instances that
      // ConversationThreadInteractor receives. Any state kept inside those objects is therefore
      // not shared between sending and the thread view.
      return new SendMessageUseCase((ComposeRepository) singletonCImpl.composeRepositoryProvider.get(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), new MessageDetailEmbedProvider(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GetMessageContainerIdsUseCase(), singletonCImpl.analyticsWrapper(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), loadConversationMessagesUseCase());
    }

    UpdateComposeMessageBodyUseCase updateComposeMessageBodyUseCase() {
      return new UpdateComposeMessageBodyUseCase((ComposeRepository) singletonCImpl.composeRepositoryProvider.get());
    }

    /**
     * Raw Provider used for a dependency that is shared across calls within this ViewModel
     * component, unlike the factory methods. It must be assigned before composeTaskInteractor()
     * runs, or the get() call there throws a NullPointerException.
     */
    Provider loadManageTaskPermissionsUseCaseProvider;

    /**
     * Same rule as above: composeNewsInteractor() dereferences this field, so it has to be
     * initialised first.
     */
    Provider loadMessageUseCaseProvider;

    /**
     * Reference to the parent singleton component. Every provider-fetched dependency in this class
     * is looked up through it.
     */
    private final SingletonCImpl singletonCImpl;

    CancelUploadUseCaseCo cancelUploadUseCaseCo() {
      return new CancelUploadUseCaseCo((UploadRepository) singletonCImpl.uploadRepositoryProvider.get());
    }

    UploadsInteractorDelegate uploadsInteractorDelegate() {
      // This calls fileHelper() and cancelUploadUseCaseCo(), which create new objects on each
      // call. The upload repository itself is the shared singleton, so cancelling through any
      // delegate affects the same upload state. Each interactor below calls this method separately
      // and so gets its own delegate.
      return new UploadsInteractorDelegate(startUploadUseCaseCo(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), cancelUploadUseCaseCo(), singletonCImpl.analyticsWrapper(), fileHelper(), (ComposeRepository) singletonCImpl.composeRepositoryProvider.get(), (ComposeNewsRepository) singletonCImpl.composeNewsRepositoryProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ComposerBarInteractorDelegate composerBarInteractorDelegate() {
      return new ComposerBarInteractorDelegate(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ComposeMessageInteractor composeMessageInteractor() {
      // The argument order must match the ComposeMessageInteractor constructor exactly. Several
      // arguments share a type, such as the repositories that are fetched more than once, so a
      // swap can compile and still wire the wrong object.
      return new ComposeMessageInteractor(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (ComposeRepository) singletonCImpl.composeRepositoryProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), loadMetaUrlUseCase(), loadGiphyMetaUrlUseCase(), getUsersUseCaseCo(), sendMessageUseCase(), updateComposeMessageBodyUseCase(), loadDefaultRecipientUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.stringProvider(), uploadsInteractorDelegate(), composerBarInteractorDelegate(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    ResourceProvider resourceProvider() {
      // Wraps the application context, never an activity context, so the resulting provider can
      // outlive any screen without holding on to it.
      return new ResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    AttachmentUiMappers attachmentUiMappers() {
      return new AttachmentUiMappers(singletonCImpl.filesStringProvider(), resourceProvider());
    }

    UploadsViewModelDelegate.Impl impl4() {
      return new UploadsViewModelDelegate.Impl(fileHelper());
    }

    MarkMessageReadUseCase markMessageReadUseCase() {
      // Uses singletonCImpl.messageRepository(), a method call, rather than
      // messageRepositoryProvider. That method may create a new instance rather than return the
      // shared one used by composeMessageInteractor().
      return new MarkMessageReadUseCase(singletonCImpl.messageRepository());
    }

    GetNewsDetailUseCase getNewsDetailUseCase() {
      // Builds its own MarkMessageReadUseCase through markMessageReadUseCase(), so the detail use
      // case never shares that instance with other callers.
      return new GetNewsDetailUseCase(singletonCImpl.messageRepository(), markMessageReadUseCase());
    }

    ComposeNewsUseCase composeNewsUseCase() {
      return new ComposeNewsUseCase((NewsService) singletonCImpl.provideNewsServiceProvider.get(), (ComposeNewsRepository) singletonCImpl.composeNewsRepositoryProvider.get(), getNewsDetailUseCase(), singletonCImpl.analyticsWrapper(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    ComposeNewsInteractor composeNewsInteractor() {
      // loadMessageUseCaseProvider.get() is the only scoped use case passed here. Everything else
      // is either a singleton-provider value or a fresh object. A new Logger is made on each call.
      return new ComposeNewsInteractor(loadDefaultRecipientUseCase(), (ComposeNewsRepository) singletonCImpl.composeNewsRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), composeNewsUseCase(), uploadCoverImageInteractorDelegate(), uploadsInteractorDelegate(), loadRecipientUseCase(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), new Logger(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    CreatePollUseCase createPollUseCase() {
      // CreatePollUseCase and EditPollUseCase take the same dependencies but in a different order.
      // Keep each list aligned with its own constructor.
      return new CreatePollUseCase((PollService) singletonCImpl.providePollServiceProvider.get(), (ComposePollRepository) singletonCImpl.composePollRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GetMessageContainerIdsUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (AnswersRepository) singletonCImpl.answersRepositoryProvider.get());
    }

    EditPollUseCase editPollUseCase() {
      return new EditPollUseCase((PollService) singletonCImpl.providePollServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GetMessageContainerIdsUseCase(), (ComposePollRepository) singletonCImpl.composePollRepositoryProvider.get(), (AnswersRepository) singletonCImpl.answersRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    ComposePollInteractor composePollInteractor() {
      return new ComposePollInteractor(loadRecipientUseCase(), loadDefaultRecipientUseCase(), (AnswersRepository) singletonCImpl.answersRepositoryProvider.get(), (ComposePollRepository) singletonCImpl.composePollRepositoryProvider.get(), (PollRepository) singletonCImpl.pollRepositoryProvider.get(), createPollUseCase(), editPollUseCase(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    SaveTaskUseCase saveTaskUseCase() {
      return new SaveTaskUseCase((TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    CloneAttachmentUseCase cloneAttachmentUseCase() {
      return new CloneAttachmentUseCase((FileService) singletonCImpl.provideFileServiceProvider.get());
    }

    ComposeTaskUseCase composeTaskUseCase() {
      // Nests saveTaskUseCase() and cloneAttachmentUseCase(). Each ComposeTaskUseCase therefore
      // owns its own save and clone helpers, while the task repository beneath them is the
      // singleton one.
      return new ComposeTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), saveTaskUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), cloneAttachmentUseCase());
    }

    GetLocalAssociatedTasksUseCase getLocalAssociatedTasksUseCase() {
      return new GetLocalAssociatedTasksUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    UpdateTaskUseCase updateTaskUseCase() {
      return new UpdateTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), getLocalAssociatedTasksUseCase(), new Logger(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    TagsRepository tagsRepository() {
      // TagsRepository is created here on every call, not taken from a singleton provider. Any
      // cache it keeps lasts only as long as the interactor that received it.
      return new TagsRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ComposeTaskInteractor composeTaskInteractor() {
      // Mixes three lifetimes: the fetch-and-store use case is a singleton, the task permissions
      // use case is ViewModel-scoped through its Provider field, and the other use cases are new
      // per call. The permissions field must already be set when this runs.
      return new ComposeTaskInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), cancelUploadUseCaseCo(), composeTaskUseCase(), updateTaskUseCase(), getUserUseCaseCo(), tagsRepository(), singletonCImpl.analyticsWrapper(), (FetchAndStoreTaskUseCase) singletonCImpl.fetchAndStoreTaskUseCaseProvider.get(), (LoadManageTaskPermissionsUseCase) loadManageTaskPermissionsUseCaseProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), uploadsInteractorDelegate(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    TaskUiMapper taskUiMapper() {
      return new TaskUiMapper(singletonCImpl.stringProvider(), dateUtil(), (CommonMappers) singletonCImpl.commonMappersProvider.get());
    }

    LeaveConversationUseCase leaveConversationUseCase() {
      return new LeaveConversationUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());
    }

    MarkConversationAsReadUseCase markConversationAsReadUseCase() {
      return new MarkConversationAsReadUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get());
    }

    StartNewConversationUseCase startNewConversationUseCase() {
      return new StartNewConversationUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getUserUseCaseCo());
    }

    ConversationThreadInteractor conversationThreadInteractor() {
      // The thread interactor gets its own LoadConversationMessagesUseCase, separate from the one
      // inside sendMessageUseCase(). The conversation updates listener and the presence service
      // are singletons, so subscriptions made through them outlive this interactor.
      return new ConversationThreadInteractor(loadConversationMessagesUseCase(), (ConversationMessageRepository) singletonCImpl.conversationMessageRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), leaveConversationUseCase(), markConversationAsReadUseCase(), startNewConversationUseCase(), loadChatDetailsUseCase(), (ListenForConversationsUpdatesUseCase) singletonCImpl.listenForConversationsUpdatesUseCaseProvider.get(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    ConversationUiMapper conversationUiMapper() {
      // Takes the raw application context as well as the string providers. dateUtil() is called
      // again here, so this mapper and TaskUiMapper each get whatever that method returns on its
      // own call.
      return new ConversationUiMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.stringProvider(), singletonCImpl.filesStringProvider(), dateUtil());
    }

    LoadConversationsListUseCase loadConversationsListUseCase() {
      return new LoadConversationsListUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get());
    }

    LoadNewConversationsListUseCase loadNewConversationsListUseCase() {
      return new LoadNewConversationsListUseCase((ChatService) singletonCImpl.provideChatServiceProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    ConversationsListInteractor conversationsListInteractor() {
      // Loading the list and listening for updates use different use cases. The listener is a
      // singleton shared with the thread interactor, while both list loaders are created fresh for
      // this interactor.
      return new ConversationsListInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), loadConversationsListUseCase(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (ListenForConversationsUpdatesUseCase) singletonCImpl.listenForConversationsUpdatesUseCaseProvider.get(), loadNewConversationsListUseCase(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    FetchCustomPageUseCase fetchCustomPageUseCase() {
      // The three custom-page use cases below all share the one singleton CustomPageService. Only
      // the use-case wrappers are created per call.
      return new FetchCustomPageUseCase((CustomPageService) singletonCImpl.provideCustomPageServiceProvider.get());
    }

    FetchKnowledgeBasePageUseCase fetchKnowledgeBasePageUseCase() {
      return new FetchKnowledgeBasePageUseCase((CustomPageService) singletonCImpl.provideCustomPageServiceProvider.get());
    }

    MarkPageAsViewedUseCase markPageAsViewedUseCase() {
      return new MarkPageAsViewedUseCase((CustomPageService) singletonCImpl.provideCustomPageServiceProvider.get());
    }
  }
}
