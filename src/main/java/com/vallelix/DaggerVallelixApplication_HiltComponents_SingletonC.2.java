package com.vallelix;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.api.webservice.EventService;
import com.vallelix.api.webservice.GroupService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.NewsService;
import com.vallelix.api.webservice.PollService;
import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.api.webservice.TimelineService;
import com.vallelix.api.webservice.TranslationService;
import com.vallelix.controller.recipient.DefaultRecipientHelper;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.feature.compose.event.ComposeEventInteractor;
import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate;
import com.vallelix.feature.news.usecase.DuplicateNewsUseCase;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.feature.stream.chat.channel.StreamChannelManager;
import com.vallelix.feature.stream.chat.ui.thread.ChatComposerRepository;
import com.vallelix.feature.stream.chat.ui.thread.ChatThreadInteractor;
import com.vallelix.feature.stream.chat.usecase.StreamCreateChannelWithMembersUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamHandleCreateChannelFailureUseCase;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.AllowCommentsForMessageUseCase;
import com.vallelix.usecase.AllowReactionsForMessageUseCase;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.CreateEventUsecase;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.usecase.EditEventUsecase;
import com.vallelix.usecase.GetCommentRepliesUseCase;
import com.vallelix.usecase.GetCommentsFlowUseCase;
import com.vallelix.usecase.GetCommentsUseCase;
import com.vallelix.usecase.GetCurrentPinnedMessageUseCase;
import com.vallelix.usecase.GetFileUseCaseCo;
import com.vallelix.usecase.GetMessageContainerIdsUseCase;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadRecipientGroupsUseCase;
import com.vallelix.usecase.LoadRecipientMyGroupsUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.LockPollUseCaseRx;
import com.vallelix.usecase.PinMessageUseCase;
import com.vallelix.usecase.ReactMessageUseCase;
import com.vallelix.usecase.ReportInappropriateContentUseCase;
import com.vallelix.usecase.ReportUserUseCase;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.UnpinMessageUseCase;
import com.vallelix.usecase.UploadChatAvatarUseCase;
import com.vallelix.usecase.UploadCoverImageUseCase;
import com.vallelix.usecase.comments.InitComposeCommentsUseCase;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.FileUtils;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.chatsettings.ChatSettingsInteractor;
import com.vallelix.viewmodel.comments.CommentsListInteractor;
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  // Builds view-model-scoped use cases and interactors from the singleton component's providers.
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    /**
     * Each Provider field is read with get() at every use, so whether callers share one instance
     * or get a fresh one depends on how the provider was bound. The use-case methods below build a
     * new object on every call.
     */
    Provider loadEventUseCaseProvider;

    Provider checkPermissionsUseCaseProvider;

    Provider loadCommentsWithTranslationUseCaseProvider;

    /**
     * Owning component for every singleton-scoped dependency. Each get() on one of its providers
     * returns whatever that provider yields, so the view-model graph never builds its own copy of
     * a repository, service or database handler.
     */
    private final SingletonCImpl singletonCImpl;

    Provider loadMessageUseCaseProvider;

    Provider downloadFileUseCaseCoProvider;

    /**
     * Builds a fresh use case on each call; the upload, repository and chat-service collaborators
     * come from the singleton component, and the IO dispatcher is fetched from the dispatcher
     * module each time.
     */
    UploadChatAvatarUseCase uploadChatAvatarUseCase() {
      return new UploadChatAvatarUseCase(startUploadUseCaseCo(), (UploadRepository) singletonCImpl.uploadRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Calls uploadChatAvatarUseCase(), so every interactor built here gets its own avatar upload
     * use case wrapped around the shared upload and chat repositories.
     */
    ChatSettingsInteractor chatSettingsInteractor() {
      return new ChatSettingsInteractor(loadUsersUseCase(), getUserUseCaseCo(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), loadChatDetailsUseCase(), (ChatRepository) singletonCImpl.chatRepositoryProvider.get(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (ChatService) singletonCImpl.provideChatServiceProvider.get(), updateChatTitleUseCase(), uploadChatAvatarUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    StreamCreateChannelWithMembersUseCase streamCreateChannelWithMembersUseCase() {
      return new StreamCreateChannelWithMembersUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), (StreamChannelManager) singletonCImpl.provideStreamChannelManagerProvider.get());
    }

    /**
     * Nests streamCreateChannelWithMembersUseCase(), so a ChatThreadInteractor ends up holding two
     * separate channel-creation use cases: one passed directly and one inside this failure
     * handler. Both share the same StreamChannelManager and UserRepository.
     */
    StreamHandleCreateChannelFailureUseCase streamHandleCreateChannelFailureUseCase() {
      return new StreamHandleCreateChannelFailureUseCase((NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), streamUserSyncUseCase(), streamCreateChannelWithMembersUseCase());
    }

    GetFileUseCaseCo getFileUseCaseCo() {
      return new GetFileUseCaseCo((MessageService) singletonCImpl.provideMessageServiceProvider.get());
    }

    /**
     * checkPermissionsUseCaseProvider is a field of this component, not of the singleton, so it
     * has to be set before this method runs. A null field here would throw on the first call. A
     * new MessageDetailEmbedProvider is built for each call.
     */
    GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCaseCo() {
      return new GetNavigationFromUrlAndDownloadFileUseCaseCo(singletonCImpl.parseUrlForNavigationUseCase(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), getFileUseCaseCo(), (CheckPermissionsUseCase) checkPermissionsUseCaseProvider.get(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), new MessageDetailEmbedProvider());
    }

    /**
     * A ChatComposerRepository is created inline with new, so each interactor gets its own
     * composer state rather than sharing one across screens.
     */
    ChatThreadInteractor chatThreadInteractor() {
      return new ChatThreadInteractor(streamCreateChannelWithMembersUseCase(), streamHandleCreateChannelFailureUseCase(), getNavigationFromUrlAndDownloadFileUseCaseCo(), new ChatComposerRepository(), streamErrorLogger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Comments and replies both write through the same IDBHandler and auto-translation saver from
     * the singleton, so translations stored for one are visible to the other.
     */
    GetCommentsUseCase getCommentsUseCase() {
      return new GetCommentsUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    GetCommentRepliesUseCase getCommentRepliesUseCase() {
      return new GetCommentRepliesUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    ReactMessageUseCase reactMessageUseCase() {
      return new ReactMessageUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    DeleteMessageUseCaseRx deleteMessageUseCaseRx() {
      return new DeleteMessageUseCaseRx((MessageService) singletonCImpl.provideMessageServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * Gets the string provider by calling a method on the singleton, not a provider field, so
     * whether the returned object is shared is decided there.
     */
    InitComposeCommentsUseCase initComposeCommentsUseCase() {
      return new InitComposeCommentsUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.stringProvider());
    }

    TranslateMessageUseCase translateMessageUseCase() {
      return new TranslateMessageUseCase((TranslationService) singletonCImpl.provideTranslationServiceProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get());
    }

    /**
     * Not bound as a singleton: each call creates a new CommentsRepository over the shared
     * database handler and update trigger. Any state it keeps is per instance.
     */
    CommentsRepository commentsRepository() {
      return new CommentsRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    PronounsRepository pronounsRepository() {
      return new PronounsRepository((SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.stringProvider(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetCurrentPinnedMessageUseCase getCurrentPinnedMessageUseCase() {
      return new GetCurrentPinnedMessageUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Holds its own GetCurrentPinnedMessageUseCase, built on each call, so it can look up the
     * currently pinned message while pinning. UnpinMessageUseCase below takes no such dependency.
     */
    PinMessageUseCase pinMessageUseCase() {
      return new PinMessageUseCase((TimelineService) singletonCImpl.provideTimelineServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getCurrentPinnedMessageUseCase());
    }

    UnpinMessageUseCase unpinMessageUseCase() {
      return new UnpinMessageUseCase((TimelineService) singletonCImpl.provideTimelineServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    LockPollUseCaseRx lockPollUseCaseRx() {
      return new LockPollUseCaseRx((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (PollService) singletonCImpl.providePollServiceProvider.get());
    }

    /**
     * Wraps a freshly built LockPollUseCaseRx and takes both the Rx and coroutine Vallelix
     * services. Changing either binding affects lock behaviour for polls and for messages
     * together.
     */
    LockMessageUseCaseRx lockMessageUseCaseRx() {
      return new LockMessageUseCaseRx(lockPollUseCaseRx(), (VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    AllowCommentsForMessageUseCase allowCommentsForMessageUseCase() {
      return new AllowCommentsForMessageUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    AllowReactionsForMessageUseCase allowReactionsForMessageUseCase() {
      return new AllowReactionsForMessageUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    SubscribeToMessageUseCaseRx subscribeToMessageUseCaseRx() {
      return new SubscribeToMessageUseCaseRx((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), (VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    ReportInappropriateContentUseCase reportInappropriateContentUseCase() {
      return new ReportInappropriateContentUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get());
    }

    ReportUserUseCase reportUserUseCase() {
      return new ReportUserUseCase((MessageService) singletonCImpl.provideMessageServiceProvider.get());
    }

    DuplicateNewsUseCase duplicateNewsUseCase() {
      return new DuplicateNewsUseCase((NewsService) singletonCImpl.provideNewsServiceProvider.get());
    }

    /**
     * Every call rebuilds the whole set of message-action use cases: pin, unpin, lock, react,
     * comments, reactions, subscribe, delete, translate, report and duplicate. Two delegates
     * therefore never share use-case instances, but they do share the singleton repositories and
     * services.
     */
    MessageActionsInteractorDelegate messageActionsInteractorDelegate() {
      return new MessageActionsInteractorDelegate((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), pinMessageUseCase(), unpinMessageUseCase(), lockMessageUseCaseRx(), reactMessageUseCase(), allowCommentsForMessageUseCase(), allowReactionsForMessageUseCase(), subscribeToMessageUseCaseRx(), deleteMessageUseCaseRx(), translateMessageUseCase(), reportInappropriateContentUseCase(), reportUserUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCo(), singletonCImpl.analyticsWrapper(), duplicateNewsUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Uses a new commentsRepository() on each call, separate from any repository instance handed
     * to other consumers.
     */
    GetCommentsFlowUseCase getCommentsFlowUseCase() {
      return new GetCommentsFlowUseCase(commentsRepository(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    /**
     * Argument order must match the CommentsListInteractor constructor exactly. Several arguments
     * share types with their neighbours, such as repositories and delegates, so a swap may still
     * compile. The three Provider fields used here must be set before this is called. Note that
     * reactMessageUseCase(), deleteMessageUseCaseRx(), translateMessageUseCase() and
     * getNavigationFromUrlAndDownloadFileUseCaseCo() are built twice: once here and once inside
     * messageActionsInteractorDelegate().
     */
    CommentsListInteractor commentsListInteractor() {
      return new CommentsListInteractor((LoadMessageUseCase) loadMessageUseCaseProvider.get(), getCommentsUseCase(), getCommentRepliesUseCase(), getUserUseCaseCo(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), reactMessageUseCase(), deleteMessageUseCaseRx(), (DownloadFileUseCaseCo) downloadFileUseCaseCoProvider.get(), initComposeCommentsUseCase(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), translateMessageUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (LoadCommentsWithTranslationUseCase) loadCommentsWithTranslationUseCaseProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCo(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), messageActionsInteractorDelegate(), getCommentsFlowUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    CommentUiMappers commentUiMappers() {
      return new CommentUiMappers((CommonMappers) singletonCImpl.commonMappersProvider.get(), dateUtil());
    }

    /**
     * The numeric suffix only tells apart generated Impl factory methods of different delegate
     * types. It carries no ordering.
     */
    MessageActionsViewModelDelegate.Impl impl2() {
      return new MessageActionsViewModelDelegate.Impl(singletonCImpl.stringProvider());
    }

    UploadCoverImageUseCase uploadCoverImageUseCase() {
      return new UploadCoverImageUseCase(singletonCImpl.fileRepository());
    }

    UploadCoverImageInteractorDelegate uploadCoverImageInteractorDelegate() {
      return new UploadCoverImageInteractorDelegate(uploadCoverImageUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), fileHelper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadRecipientGroupsUseCase loadRecipientGroupsUseCase() {
      return new LoadRecipientGroupsUseCase(singletonCImpl.groupRepository(), (RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadRecipientMyGroupsUseCase loadRecipientMyGroupsUseCase() {
      return new LoadRecipientMyGroupsUseCase(singletonCImpl.groupRepository(), (RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetNetworkUseCase getNetworkUseCase() {
      return new GetNetworkUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * The application Context is obtained through the Hilt context module from the singleton's
     * applicationContextModule. That is the application-level context, not an activity's.
     */
    DefaultRecipientHelper defaultRecipientHelper() {
      return new DefaultRecipientHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getNetworkUseCase());
    }

    /**
     * Builds its own group and my-group loaders plus a default-recipient helper.
     * loadRecipientUseCase() calls this again, so ComposeEventInteractor receives two independent
     * default-recipient loaders.
     */
    LoadDefaultRecipientUseCase loadDefaultRecipientUseCase() {
      return new LoadDefaultRecipientUseCase((RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), loadRecipientGroupsUseCase(), loadRecipientMyGroupsUseCase(), defaultRecipientHelper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadRecipientUseCase loadRecipientUseCase() {
      return new LoadRecipientUseCase(loadDefaultRecipientUseCase(), (GroupService) singletonCImpl.provideGroupServiceProvider.get());
    }

    /**
     * GetMessageContainerIdsUseCase and MessageDetailEmbedProvider are created directly with new,
     * not through providers, so they carry no injected dependencies and are never shared.
     */
    CreateEventUsecase createEventUsecase() {
      return new CreateEventUsecase((EventService) singletonCImpl.provideEventServiceProvider.get(), (ComposeEventRepository) singletonCImpl.composeEventRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), new GetMessageContainerIdsUseCase(), (MessageService) singletonCImpl.provideMessageServiceProvider.get(), new MessageDetailEmbedProvider(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * loadEventUseCaseProvider must be set on this component before an edit use case is built.
     */
    EditEventUsecase editEventUsecase() {
      return new EditEventUsecase((EventService) singletonCImpl.provideEventServiceProvider.get(), (ComposeEventRepository) singletonCImpl.composeEventRepositoryProvider.get(), (LoadEventUseCase) loadEventUseCaseProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get());
    }

    /**
     * Each interactor gets a new Logger and a new cover-image upload delegate. Event creation and
     * editing share the singleton ComposeEventRepository, so draft state kept there is the same
     * for both.
     */
    ComposeEventInteractor composeEventInteractor() {
      return new ComposeEventInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), uploadCoverImageInteractorDelegate(), loadDefaultRecipientUseCase(), loadRecipientUseCase(), (ComposeEventRepository) singletonCImpl.composeEventRepositoryProvider.get(), createEventUsecase(), editEventUsecase(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new Logger(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Creates its own Logger instance, while FileUtils comes from the singleton provider.
     */
    UploadCoverImageViewModelDelegate.Impl impl3() {
      return new UploadCoverImageViewModelDelegate.Impl((FileUtils) singletonCImpl.provideFileUtilsProvider.get(), new Logger());
    }
  }
}
