/*
 * Assembles ConversationThreadInteractor instances from fourteen providers. These cover message
 * loading and storage, chat and user repositories, shared preferences and shared storage
 * utilities, and the use cases for leaving, marking read, starting conversations, loading chat
 * details and listening for updates. They also cover presence, do-not-disturb and feature-toggle
 * sources. create records the providers, get resolves every one of them on each call, and
 * newInstance passes the resolved objects straight into the interactor constructor. Calls share no
 * state except the providers themselves.
 */
package com.vallelix.feature.conversations.thread;

import com.vallelix.feature.conversations.usecases.StartNewConversationUseCase;
import com.vallelix.service.PresenceService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.conversations.ConversationMessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.ListenForConversationsUpdatesUseCase;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.conversations.LeaveConversationUseCase;
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase;
import com.vallelix.usecase.conversations.MarkConversationAsReadUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

/**
 * Acts as the Provider of the interactor, so consumers receive a new interactor from every get
 * call rather than a cached one.
 */
public final class ConversationThreadInteractor_Factory implements Provider<ConversationThreadInteractor> {
  /**
   * Each field below pairs with one interactor constructor parameter; the field order is the order
   * in which get resolves them and newInstance receives them.
   */
  private final Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider;

  private final Provider<ConversationMessageRepository> conversationMessageRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * Supplied through a provider like the repositories, so the interactor receives it ready-made
   * through its constructor.
   */
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

  private final Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

  private final Provider<StartNewConversationUseCase> startNewConversationUseCaseProvider;

  private final Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider;

  private final Provider<ListenForConversationsUpdatesUseCase> listenForConversationsUpdatesUseCaseProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory. Each provider is saved as given, so a
   * null one goes unnoticed until get dereferences it and throws a NullPointerException.
   */
  private ConversationThreadInteractor_Factory(
      Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider,
      Provider<ConversationMessageRepository> conversationMessageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider,
      Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider,
      Provider<StartNewConversationUseCase> startNewConversationUseCaseProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ListenForConversationsUpdatesUseCase> listenForConversationsUpdatesUseCaseProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    // The assignments happen once, here, and the fields are final, so a factory always resolves
    // the same fourteen providers.
    this.loadConversationMessagesUseCaseProvider = loadConversationMessagesUseCaseProvider;
    this.conversationMessageRepositoryProvider = conversationMessageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.leaveConversationUseCaseProvider = leaveConversationUseCaseProvider;
    this.markConversationAsReadUseCaseProvider = markConversationAsReadUseCaseProvider;
    this.startNewConversationUseCaseProvider = startNewConversationUseCaseProvider;
    this.loadChatDetailsUseCaseProvider = loadChatDetailsUseCaseProvider;
    this.listenForConversationsUpdatesUseCaseProvider = listenForConversationsUpdatesUseCaseProvider;
    this.presenceServiceProvider = presenceServiceProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public ConversationThreadInteractor get() {
    // Arguments are evaluated left to right, so loadConversationMessagesUseCaseProvider is queried
    // first and featureToggleRepositoryProvider last. An exception from any provider stops the
    // call before later providers run and before the interactor exists. Because newInstance uses
    // new, two get calls give two distinct interactors; whether their dependencies are shared
    // depends on the providers.
    return newInstance(loadConversationMessagesUseCaseProvider.get(), conversationMessageRepositoryProvider.get(), chatRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), sharedStorageUtilsProvider.get(), userRepositoryProvider.get(), leaveConversationUseCaseProvider.get(), markConversationAsReadUseCaseProvider.get(), startNewConversationUseCaseProvider.get(), loadChatDetailsUseCaseProvider.get(), listenForConversationsUpdatesUseCaseProvider.get(), presenceServiceProvider.get(), presenceDndRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  /**
   * Only wraps the providers and resolves none of them, so no dependency is created until get is
   * first called.
   */
  public static ConversationThreadInteractor_Factory create(
      Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider,
      Provider<ConversationMessageRepository> conversationMessageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider,
      Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider,
      Provider<StartNewConversationUseCase> startNewConversationUseCaseProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ListenForConversationsUpdatesUseCase> listenForConversationsUpdatesUseCaseProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new ConversationThreadInteractor_Factory(loadConversationMessagesUseCaseProvider, conversationMessageRepositoryProvider, chatRepositoryProvider, sharedPreferenceRepositoryProvider, sharedStorageUtilsProvider, userRepositoryProvider, leaveConversationUseCaseProvider, markConversationAsReadUseCaseProvider, startNewConversationUseCaseProvider, loadChatDetailsUseCaseProvider, listenForConversationsUpdatesUseCaseProvider, presenceServiceProvider, presenceDndRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Takes resolved dependencies in the same order get supplies them, so code holding the fourteen
   * objects can build an interactor without any providers.
   */
  public static ConversationThreadInteractor newInstance(
      LoadConversationMessagesUseCase loadConversationMessagesUseCase,
      ConversationMessageRepository conversationMessageRepository, ChatRepository chatRepository,
      SharedPreferenceRepository sharedPreferenceRepository,
      SharedStorageUtils sharedStorageUtils, UserRepository userRepository,
      LeaveConversationUseCase leaveConversationUseCase,
      MarkConversationAsReadUseCase markConversationAsReadUseCase,
      StartNewConversationUseCase startNewConversationUseCase,
      LoadChatDetailsUseCase loadChatDetailsUseCase,
      ListenForConversationsUpdatesUseCase listenForConversationsUpdatesUseCase,
      PresenceService presenceService, PresenceDndRepository presenceDndRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    // Values go to the constructor unchanged and in the order received. Adding, removing or
    // reordering a constructor parameter means updating this call, get, create, the private
    // constructor and the field list together.
    return new ConversationThreadInteractor(loadConversationMessagesUseCase, conversationMessageRepository, chatRepository, sharedPreferenceRepository, sharedStorageUtils, userRepository, leaveConversationUseCase, markConversationAsReadUseCase, startNewConversationUseCase, loadChatDetailsUseCase, listenForConversationsUpdatesUseCase, presenceService, presenceDndRepository, featureToggleRepositoryCo);
  }
}
