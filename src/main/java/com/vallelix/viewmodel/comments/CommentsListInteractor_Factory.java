/*
 * Assembles CommentsListInteractor objects from twenty-one providers: comment and message use
 * cases, message, translation, network, feature toggle and pronoun repositories, shared storage
 * utilities, two interactor delegates and a coroutine dispatcher. The factory is reachable only
 * through create, because the constructor is private, and it only stores the providers. Resolution
 * happens in get, which reads each provider once per call and passes the values to newInstance,
 * which constructs a fresh interactor. The positional order of these twenty-one dependencies is
 * the contract that ties the fields, constructor, create, get and newInstance together.
 */
package com.vallelix.viewmodel.comments;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.usecase.GetCommentRepliesUseCase;
import com.vallelix.usecase.GetCommentsFlowUseCase;
import com.vallelix.usecase.GetCommentsUseCase;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.ReactMessageUseCase;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.comments.InitComposeCommentsUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommentsListInteractor_Factory implements Provider<CommentsListInteractor> {
  /**
   * First of the 21 providers; get reads it before any other, so a failure here means no other
   * dependency is resolved.
   */
  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  /**
   * Read second on every get. The comments flow provider at position 20 is a separate binding, so
   * both comment loaders are resolved for each interactor.
   */
  private final Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

  /**
   * Resolved third, between the comments use case and the user lookup.
   */
  private final Provider<GetCommentRepliesUseCase> getCommentRepliesUseCaseProvider;

  /**
   * Resolved fourth. The same GetUserUseCaseCo type is also requested by the chat settings
   * interactor factory, but each factory holds its own provider.
   */
  private final Provider<GetUserUseCaseCo> getUserUseCaseProvider;

  /**
   * Yields the MessageRepository passed fifth to the interactor.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ReactMessageUseCase> reactMessageUseCaseProvider;

  private final Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private final Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider;

  /**
   * Yields the InitComposeCommentsUseCase passed ninth to the interactor.
   */
  private final Provider<InitComposeCommentsUseCase> initComposeCommentsUseCaseRxProvider;

  /**
   * Yields the NetworkRepositoryCo passed tenth.
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryRxProvider;

  /**
   * Positions 11 to 13 hold the three translation-related dependencies: this use case, the
   * translation repository and the comments-with-translation loader.
   */
  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider;

  /**
   * Resolved 14th; its value reaches the interactor as the
   * getNavigationFromUrlAndDownloadFileUseCase argument.
   */
  private final Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider;

  /**
   * Resolved 15th. Because it is read when the interactor is built, the interactor keeps whatever
   * repository instance the provider yields at that time.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * The two interactor delegates are resolved 18th and 19th. The matching view model delegates are
   * supplied separately by CommentsListViewModel_Factory.
   */
  private final Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<GetCommentsFlowUseCase> getCommentsFlowUseCaseProvider;

  /**
   * Resolved last of 21, so a dispatcher failure happens only after all twenty other dependencies
   * have been obtained.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Private so that create is the entry point. It keeps each provider as given with no null
   * checks, deferring any null to a NullPointerException inside get.
   */
  private CommentsListInteractor_Factory(Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<GetCommentRepliesUseCase> getCommentRepliesUseCaseProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ReactMessageUseCase> reactMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider,
      Provider<InitComposeCommentsUseCase> initComposeCommentsUseCaseRxProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<GetCommentsFlowUseCase> getCommentsFlowUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.getCommentsUseCaseProvider = getCommentsUseCaseProvider;
    this.getCommentRepliesUseCaseProvider = getCommentRepliesUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.reactMessageUseCaseProvider = reactMessageUseCaseProvider;
    this.deleteMessageUseCaseRxProvider = deleteMessageUseCaseRxProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.initComposeCommentsUseCaseRxProvider = initComposeCommentsUseCaseRxProvider;
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.loadCommentsWithTranslationUseCaseProvider = loadCommentsWithTranslationUseCaseProvider;
    this.getNavigationFromUrlAndDownloadFileUseCaseProvider = getNavigationFromUrlAndDownloadFileUseCaseProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.attachmentsInteractorDelegateProvider = attachmentsInteractorDelegateProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.getCommentsFlowUseCaseProvider = getCommentsFlowUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CommentsListInteractor get() {
    // Builds one interactor per call by reading all 21 providers once each, in declaration order.
    // Java's left-to-right argument evaluation fixes that order, so a provider with side effects
    // runs before those listed after it. An exception from, say, the 14th provider leaves
    // providers 15 to 21 unread, and no interactor is created.
    return newInstance(loadMessageUseCaseProvider.get(), getCommentsUseCaseProvider.get(), getCommentRepliesUseCaseProvider.get(), getUserUseCaseProvider.get(), messageRepositoryProvider.get(), reactMessageUseCaseProvider.get(), deleteMessageUseCaseRxProvider.get(), downloadFileUseCaseProvider.get(), initComposeCommentsUseCaseRxProvider.get(), networkRepositoryRxProvider.get(), translateMessageUseCaseProvider.get(), messageTranslationRepositoryProvider.get(), loadCommentsWithTranslationUseCaseProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseProvider.get(), featureToggleRepositoryCoProvider.get(), pronounsRepositoryProvider.get(), sharedStorageUtilsProvider.get(), attachmentsInteractorDelegateProvider.get(), messageActionsInteractorDelegateProvider.get(), getCommentsFlowUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static CommentsListInteractor_Factory create(
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<GetCommentRepliesUseCase> getCommentRepliesUseCaseProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ReactMessageUseCase> reactMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider,
      Provider<InitComposeCommentsUseCase> initComposeCommentsUseCaseRxProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<LoadCommentsWithTranslationUseCase> loadCommentsWithTranslationUseCaseProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<GetCommentsFlowUseCase> getCommentsFlowUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Hands the 21 providers to the constructor unchanged and in the same order; nothing is
    // resolved until get is called.
    return new CommentsListInteractor_Factory(loadMessageUseCaseProvider, getCommentsUseCaseProvider, getCommentRepliesUseCaseProvider, getUserUseCaseProvider, messageRepositoryProvider, reactMessageUseCaseProvider, deleteMessageUseCaseRxProvider, downloadFileUseCaseProvider, initComposeCommentsUseCaseRxProvider, networkRepositoryRxProvider, translateMessageUseCaseProvider, messageTranslationRepositoryProvider, loadCommentsWithTranslationUseCaseProvider, getNavigationFromUrlAndDownloadFileUseCaseProvider, featureToggleRepositoryCoProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider, attachmentsInteractorDelegateProvider, messageActionsInteractorDelegateProvider, getCommentsFlowUseCaseProvider, dispatcherProvider);
  }

  public static CommentsListInteractor newInstance(LoadMessageUseCase loadMessageUseCase,
      GetCommentsUseCase getCommentsUseCase, GetCommentRepliesUseCase getCommentRepliesUseCase,
      GetUserUseCaseCo getUserUseCase, MessageRepository messageRepository,
      ReactMessageUseCase reactMessageUseCase, DeleteMessageUseCaseRx deleteMessageUseCaseRx,
      DownloadFileUseCaseCo downloadFileUseCase,
      InitComposeCommentsUseCase initComposeCommentsUseCaseRx, NetworkRepositoryCo networkRepositoryRx,
      TranslateMessageUseCase translateMessageUseCase,
      MessageTranslationRepository messageTranslationRepository,
      LoadCommentsWithTranslationUseCase loadCommentsWithTranslationUseCase,
      GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCase,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, PronounsRepository pronounsRepository,
      SharedStorageUtils sharedStorageUtils,
      AttachmentsInteractorDelegate attachmentsInteractorDelegate,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      GetCommentsFlowUseCase getCommentsFlowUseCase, CoroutineDispatcher dispatcher) {
    // Needs no providers, which lets callers with ready dependencies build an interactor directly.
    // The parameters are positional, so any new dependency must be added at the same index here,
    // in create, in the constructor and in get.
    return new CommentsListInteractor(loadMessageUseCase, getCommentsUseCase, getCommentRepliesUseCase, getUserUseCase, messageRepository, reactMessageUseCase, deleteMessageUseCaseRx, downloadFileUseCase, initComposeCommentsUseCaseRx, networkRepositoryRx, translateMessageUseCase, messageTranslationRepository, loadCommentsWithTranslationUseCase, getNavigationFromUrlAndDownloadFileUseCase, featureToggleRepositoryCo, pronounsRepository, sharedStorageUtils, attachmentsInteractorDelegate, messageActionsInteractorDelegate, getCommentsFlowUseCase, dispatcher);
  }
}
