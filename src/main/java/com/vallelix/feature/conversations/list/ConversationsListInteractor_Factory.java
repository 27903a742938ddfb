/*
 * Supplies ConversationsListInteractor instances to Dagger from eleven providers:
 * SharedPreferenceRepository, the two list-loading use cases, ChatRepository, UserRepository, the
 * update-listening use case, PresenceService, PresenceDndRepository, NetworkRepositoryCo,
 * PronounsRepository and FeatureToggleRepositoryCo. create captures the providers once in final
 * fields. Each get call then asks all eleven for a value and forwards the results to newInstance,
 * the one place the interactor constructor is called. Code that already holds the dependencies can
 * skip the providers and call newInstance directly.
 */
package com.vallelix.feature.conversations.list;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.service.PresenceService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase;
import com.vallelix.usecase.conversations.LoadConversationsListUseCase;
import com.vallelix.usecase.conversations.LoadNewConversationsListUseCase;

import dagger.internal.Provider;

/**
 * Implements Dagger's Provider, so anything that expects a Provider of the interactor can take
 * this factory and call get as often as it needs.
 */
public final class ConversationsListInteractor_Factory implements Provider<ConversationsListInteractor> {
  /**
   * The fields are final and set only in the constructor, so the providers a factory uses are
   * fixed for its whole life.
   */
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<LoadConversationsListUseCase> loadConversationsListUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ListenForConversationsUpdatesUseCase> listenForConversationsUpdatesUseCaseProvider;

  private final Provider<LoadNewConversationsListUseCase> loadNewConversationsListUseCaseProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  /**
   * Last in every parameter list here; keeping a new dependency's position consistent across the
   * constructor, create, get and newInstance keeps them aligned.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Private, so create is the single entry point. The eleven providers are stored exactly as
   * passed; a null one is not caught here but surfaces as a NullPointerException the first time
   * get dereferences it.
   */
  private ConversationsListInteractor_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<LoadConversationsListUseCase> loadConversationsListUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListenForConversationsUpdatesUseCase> listenForConversationsUpdatesUseCaseProvider,
      Provider<LoadNewConversationsListUseCase> loadNewConversationsListUseCaseProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.loadConversationsListUseCaseProvider = loadConversationsListUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.listenForConversationsUpdatesUseCaseProvider = listenForConversationsUpdatesUseCaseProvider;
    this.loadNewConversationsListUseCaseProvider = loadNewConversationsListUseCaseProvider;
    this.presenceServiceProvider = presenceServiceProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public ConversationsListInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // sharedPreferenceRepositoryProvider first and featureToggleRepositoryProvider last. If one
    // throws, the later ones are never asked and no interactor is built. Each call produces a new
    // interactor; whether its dependencies are shared depends on the providers themselves.
    return newInstance(sharedPreferenceRepositoryProvider.get(), loadConversationsListUseCaseProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get(), listenForConversationsUpdatesUseCaseProvider.get(), loadNewConversationsListUseCaseProvider.get(), presenceServiceProvider.get(), presenceDndRepositoryProvider.get(), networkRepositoryCoProvider.get(), pronounsRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so no dependency is created until get
   * runs.
   */
  public static ConversationsListInteractor_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<LoadConversationsListUseCase> loadConversationsListUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListenForConversationsUpdatesUseCase> listenForConversationsUpdatesUseCaseProvider,
      Provider<LoadNewConversationsListUseCase> loadNewConversationsListUseCaseProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new ConversationsListInteractor_Factory(sharedPreferenceRepositoryProvider, loadConversationsListUseCaseProvider, chatRepositoryProvider, userRepositoryProvider, listenForConversationsUpdatesUseCaseProvider, loadNewConversationsListUseCaseProvider, presenceServiceProvider, presenceDndRepositoryProvider, networkRepositoryCoProvider, pronounsRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies in the same order get supplies them, so code holding the
   * objects can build an interactor without providers.
   */
  public static ConversationsListInteractor newInstance(
      SharedPreferenceRepository sharedPreferenceRepository,
      LoadConversationsListUseCase loadConversationsListUseCase, ChatRepository chatRepository,
      UserRepository userRepository,
      ListenForConversationsUpdatesUseCase listenForConversationsUpdatesUseCase,
      LoadNewConversationsListUseCase loadNewConversationsListUseCase,
      PresenceService presenceService, PresenceDndRepository presenceDndRepository,
      NetworkRepositoryCo networkRepositoryCo, PronounsRepository pronounsRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    // Arguments reach the interactor constructor in the order received, with nothing checked or
    // converted. Any change to that constructor's parameter list must be mirrored here, in get, in
    // create and in the private constructor.
    return new ConversationsListInteractor(sharedPreferenceRepository, loadConversationsListUseCase, chatRepository, userRepository, listenForConversationsUpdatesUseCase, loadNewConversationsListUseCase, presenceService, presenceDndRepository, networkRepositoryCo, pronounsRepository, featureToggleRepositoryCo);
  }
}
