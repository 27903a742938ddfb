/*
 * Assembles ThreadInteractor objects from fifteen dependencies covering message loading and
 * translation, read marking, several repositories, comment composition, attachment and
 * message-action delegates, and a coroutine dispatcher. create() stores one provider per
 * dependency, get() resolves all fifteen on every call, and newInstance passes the values
 * positionally to the ThreadInteractor constructor. The fields, the private constructor, create(),
 * get() and newInstance all list the dependencies in the same order. A change to the interactor's
 * constructor has to be carried through all five places in step.
 */
package com.vallelix.feature.threads;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.comments.InitComposeCommentsUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadInteractor_Factory implements Provider<ThreadInteractor> {
  /**
   * Although named loadMessageTranslationUseCaseProvider, it supplies
   * LoadMessageWithTranslationUseCase. get() resolves it first, and it becomes the first
   * constructor argument.
   */
  private final Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider;

  /**
   * The plain LoadMessageUseCase is injected in addition to the translating loader, and each is
   * resolved separately, so every interactor built here holds both.
   */
  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Typed MarkMessageReadUseCaseRx; the Rx suffix does not appear in the field name or in
   * newInstance's markMessageReadUseCase parameter.
   */
  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  /**
   * Both interactor delegates (this one and attachmentsInteractorDelegateProvider) are requested
   * by their own type names, whereas ThreadDetailViewModel_Factory asks for nested Impl types of
   * its view-model delegates.
   */
  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  /**
   * Holds a FeatureToggleRepositoryCo provider; UpdateTaskUseCase_Factory and
   * ThreadsDetailActivity_MembersInjector take the same type as featureToggleRepositoryCoProvider.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies a NetworkRepositoryCo under a field name that leaves out the Co suffix.
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<InitComposeCommentsUseCase> initComposeCommentsUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider;

  /**
   * MessageTranslationRepository and TranslateMessageUseCase arrive alongside
   * LoadMessageWithTranslationUseCase, so translation-related code reaches the interactor through
   * three separate providers.
   */
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  /**
   * create() accepts any Provider<CoroutineDispatcher>, so which dispatcher the interactor
   * receives is decided by whoever calls create(), not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the fifteen providers and calls none of them, so a provider that fails is reached
   * only when get() runs.
   */
  private ThreadInteractor_Factory(
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<InitComposeCommentsUseCase> initComposeCommentsUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.initComposeCommentsUseCaseProvider = initComposeCommentsUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.attachmentsInteractorDelegateProvider = attachmentsInteractorDelegateProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ThreadInteractor get() {
    // Calls each provider once, in field order. If one throws, the remaining providers are skipped
    // and no interactor is built; otherwise a distinct ThreadInteractor is returned on every call.
    return newInstance(loadMessageTranslationUseCaseProvider.get(), loadMessageUseCaseProvider.get(), messageRepositoryProvider.get(), markMessageReadUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get(), userRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), initComposeCommentsUseCaseProvider.get(), sharedStorageUtilsProvider.get(), attachmentsInteractorDelegateProvider.get(), messageTranslationRepositoryProvider.get(), translateMessageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The public way to obtain this factory, since its constructor is private; parameters are
   * forwarded one-for-one in the same order.
   */
  public static ThreadInteractor_Factory create(
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<InitComposeCommentsUseCase> initComposeCommentsUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ThreadInteractor_Factory(loadMessageTranslationUseCaseProvider, loadMessageUseCaseProvider, messageRepositoryProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, featureToggleRepositoryProvider, userRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, initComposeCommentsUseCaseProvider, sharedStorageUtilsProvider, attachmentsInteractorDelegateProvider, messageTranslationRepositoryProvider, translateMessageUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from values that are already resolved, bypassing the providers. All
   * fifteen parameter types differ, so a caller that swaps two arguments gets a compile error
   * rather than a miswired interactor.
   */
  public static ThreadInteractor newInstance(
      LoadMessageWithTranslationUseCase loadMessageTranslationUseCase,
      LoadMessageUseCase loadMessageUseCase, MessageRepository messageRepository,
      MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepository, UserRepository userRepository,
      NetworkRepositoryCo networkRepository, PronounsRepository pronounsRepository,
      InitComposeCommentsUseCase initComposeCommentsUseCase,
      SharedStorageUtils sharedStorageUtils,
      AttachmentsInteractorDelegate attachmentsInteractorDelegate,
      MessageTranslationRepository messageTranslationRepository,
      TranslateMessageUseCase translateMessageUseCase, CoroutineDispatcher ioDispatcher) {
    return new ThreadInteractor(loadMessageTranslationUseCase, loadMessageUseCase, messageRepository, markMessageReadUseCase, messageActionsInteractorDelegate, featureToggleRepository, userRepository, networkRepository, pronounsRepository, initComposeCommentsUseCase, sharedStorageUtils, attachmentsInteractorDelegate, messageTranslationRepository, translateMessageUseCase, ioDispatcher);
  }
}
