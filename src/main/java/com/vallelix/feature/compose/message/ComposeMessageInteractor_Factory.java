/*
 * Builds ComposeMessageInteractor objects out of sixteen dependencies: a coroutine dispatcher,
 * repositories, use cases, two interactor delegates and a shared storage helper. create stores one
 * provider per dependency, get resolves all sixteen and passes them to newInstance, and
 * newInstance calls the interactor's constructor. The factory's only state is those final provider
 * references, so it can serve many get calls, each producing a separate interactor.
 */
package com.vallelix.feature.compose.message;

import com.vallelix.feature.compose.composerbar.ComposerBarInteractorDelegate;
import com.vallelix.feature.uploads.UploadsInteractorDelegate;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.GetUsersUseCaseCo;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadGiphyMetaUrlUseCase;
import com.vallelix.usecase.LoadMetaUrlUseCase;
import com.vallelix.usecase.SendMessageUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeMessageInteractor_Factory implements Provider {
  /**
   * Resolved first in get, so the dispatcher is obtained before any repository or use case is
   * requested.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ComposeRepository> composeRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider;

  private final Provider<LoadGiphyMetaUrlUseCase> loadGiphyMetaUrlUseCaseProvider;

  private final Provider<GetUsersUseCaseCo> getUsersUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The field name lacks the usual Provider suffix, yet it is still a provider: get calls
   * stringProvider.get() to obtain the StringProvider value it passes on.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider;

  /**
   * ComposerBarInteractorDelegate_Factory builds such a delegate from one I/O dispatcher; whether
   * that factory backs this provider is decided where this factory is created.
   */
  private final Provider<ComposerBarInteractorDelegate> composerBarInteractorDelegateProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Private, so callers go through create; it only copies references and calls no provider.
   */
  private ComposeMessageInteractor_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider,
      Provider<LoadGiphyMetaUrlUseCase> loadGiphyMetaUrlUseCaseProvider,
      Provider<GetUsersUseCaseCo> getUsersUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<StringProvider> stringProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<ComposerBarInteractorDelegate> composerBarInteractorDelegateProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.composeRepositoryProvider = composeRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMetaUrlUseCaseProvider = loadMetaUrlUseCaseProvider;
    this.loadGiphyMetaUrlUseCaseProvider = loadGiphyMetaUrlUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.updateComposeMessageBodyUseCaseProvider = updateComposeMessageBodyUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stringProvider = stringProvider;
    this.uploadsInteractorDelegateProvider = uploadsInteractorDelegateProvider;
    this.composerBarInteractorDelegateProvider = composerBarInteractorDelegateProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public ComposeMessageInteractor get() {
    // Sixteen provider calls run left to right in parameter order, and an exception from any one
    // aborts the build, leaving later providers unasked. Each successful call constructs a new
    // interactor, and the uploads and composer bar delegates it receives are whatever their
    // providers return at that moment.
    return newInstance(dispatcherProvider.get(), composeRepositoryProvider.get(), messageRepositoryProvider.get(), loadMetaUrlUseCaseProvider.get(), loadGiphyMetaUrlUseCaseProvider.get(), getUsersUseCaseProvider.get(), sendMessageUseCaseProvider.get(), updateComposeMessageBodyUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), featureToggleRepositoryCoProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), stringProvider.get(), uploadsInteractorDelegateProvider.get(), composerBarInteractorDelegateProvider.get(), sharedStorageUtilsProvider.get());
  }

  /**
   * Parameter order must mirror the private constructor. Every parameter type here is distinct, so
   * swapping two arguments fails to compile instead of silently crossing dependencies.
   */
  public static ComposeMessageInteractor_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider,
      Provider<LoadGiphyMetaUrlUseCase> loadGiphyMetaUrlUseCaseProvider,
      Provider<GetUsersUseCaseCo> getUsersUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<StringProvider> stringProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<ComposerBarInteractorDelegate> composerBarInteractorDelegateProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ComposeMessageInteractor_Factory(dispatcherProvider, composeRepositoryProvider, messageRepositoryProvider, loadMetaUrlUseCaseProvider, loadGiphyMetaUrlUseCaseProvider, getUsersUseCaseProvider, sendMessageUseCaseProvider, updateComposeMessageBodyUseCaseProvider, loadDefaultRecipientUseCaseProvider, featureToggleRepositoryCoProvider, groupRepositoryProvider, userRepositoryProvider, stringProvider, uploadsInteractorDelegateProvider, composerBarInteractorDelegateProvider, sharedStorageUtilsProvider);
  }

  /**
   * Builds the interactor straight from ready values with no providers involved. get relies on it,
   * so a change in the interactor's constructor signature must be reflected here, in get and in
   * create.
   */
  public static ComposeMessageInteractor newInstance(CoroutineDispatcher dispatcher,
      ComposeRepository composeRepository, MessageRepository messageRepository,
      LoadMetaUrlUseCase loadMetaUrlUseCase, LoadGiphyMetaUrlUseCase loadGiphyMetaUrlUseCase,
      GetUsersUseCaseCo getUsersUseCase, SendMessageUseCase sendMessageUseCase,
      UpdateComposeMessageBodyUseCase updateComposeMessageBodyUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, GroupRepository groupRepository,
      UserRepository userRepository, StringProvider stringProvider,
      UploadsInteractorDelegate uploadsInteractorDelegate,
      ComposerBarInteractorDelegate composerBarInteractorDelegate,
      SharedStorageUtils sharedStorageUtils) {
    // Values pass through unchanged and unchecked, in the constructor's declared order.
    return new ComposeMessageInteractor(dispatcher, composeRepository, messageRepository, loadMetaUrlUseCase, loadGiphyMetaUrlUseCase, getUsersUseCase, sendMessageUseCase, updateComposeMessageBodyUseCase, loadDefaultRecipientUseCase, featureToggleRepositoryCo, groupRepository, userRepository, stringProvider, uploadsInteractorDelegate, composerBarInteractorDelegate, sharedStorageUtils);
  }
}
