/*
 * Creates PollInteractor objects from thirteen dependencies. These are repositories named for
 * polls, users, feature toggles, network and pronouns; use cases for loading, translating and
 * marking messages; two interactor delegates; shared storage utilities; and a coroutine
 * dispatcher. create stores one provider per dependency, get() resolves them all, and newInstance
 * passes them in a single constructor call. The fields, the create parameters, the get() arguments
 * and the newInstance parameters all follow one sequence, and that sequence must match the
 * PollInteractor constructor.
 */
package com.vallelix.feature.poll;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PollInteractor_Factory implements Provider<PollInteractor> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  /**
   * Holds a LoadMessageWithTranslationUseCase even though the field name is shorter. It sits third
   * in every parameter list and is passed as the constructor's third argument.
   */
  private final Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider;

  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<PollInteractorDelegate> pollInteractorDelegateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Named networkRepositoryProvider here, but its value arrives in newInstance as
   * networkRepositoryCo. Position, not name, ties them together: ninth of thirteen.
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider;

  /**
   * The dispatcher comes through a provider like any other dependency and is passed last. Which
   * CoroutineDispatcher the interactor receives is decided entirely by the provider given to
   * create.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Private, so the only way in is create. Each provider is stored as given with no null check, so
   * a missing one surfaces as a NullPointerException at the first get(), not here.
   */
  private PollInteractor_Factory(Provider<PollRepository> pollRepositoryProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.pollInteractorDelegateProvider = pollInteractorDelegateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.getMessageActiveTranslationUseCaseProvider = getMessageActiveTranslationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PollInteractor get() {
    // Java evaluates the arguments left to right, so the thirteen providers are asked in field
    // order, poll repository first and dispatcher last. A provider that throws stops the call, and
    // no interactor is built. Every call repeats all thirteen lookups and newInstance always uses
    // new, so two calls yield two interactors, whose dependencies are shared or not according to
    // each provider.
    return newInstance(pollRepositoryProvider.get(), loadMessageUseCaseProvider.get(), loadMessageTranslationUseCaseProvider.get(), markMessageReadUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), pollInteractorDelegateProvider.get(), userRepositoryProvider.get(), featureToggleRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), sharedStorageUtilsProvider.get(), getMessageActiveTranslationUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point for obtaining this factory. The parameters are forwarded unchanged, in the
   * same order, to the private constructor.
   */
  public static PollInteractor_Factory create(Provider<PollRepository> pollRepositoryProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PollInteractor_Factory(pollRepositoryProvider, loadMessageUseCaseProvider, loadMessageTranslationUseCaseProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, pollInteractorDelegateProvider, userRepositoryProvider, featureToggleRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider, getMessageActiveTranslationUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds an interactor straight from ready values, bypassing the providers. get() relies on it,
   * so any change to the constructor's parameters must be mirrored here, in get(), in create and
   * in the field list.
   */
  public static PollInteractor newInstance(PollRepository pollRepository,
      LoadMessageUseCase loadMessageUseCase,
      LoadMessageWithTranslationUseCase loadMessageTranslationUseCase,
      MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      PollInteractorDelegate pollInteractorDelegate, UserRepository userRepository,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepositoryCo,
      PronounsRepository pronounsRepository, SharedStorageUtils sharedStorageUtils,
      GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase,
      CoroutineDispatcher dispatcher) {
    return new PollInteractor(pollRepository, loadMessageUseCase, loadMessageTranslationUseCase, markMessageReadUseCase, messageActionsInteractorDelegate, pollInteractorDelegate, userRepository, featureToggleRepository, networkRepositoryCo, pronounsRepository, sharedStorageUtils, getMessageActiveTranslationUseCase, dispatcher);
  }
}
