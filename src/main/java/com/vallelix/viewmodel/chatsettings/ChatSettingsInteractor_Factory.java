/*
 * Produces ChatSettingsInteractor objects from ten dependency providers covering use cases,
 * repositories, a chat service and a coroutine dispatcher. create is the only way to build the
 * factory, since the constructor is private, and it stores the providers unchanged. Each get pulls
 * one value from every provider and passes them to newInstance, which constructs a fresh
 * interactor. Whether the dependencies themselves are shared between interactors depends on the
 * providers, not on this class.
 */
package com.vallelix.viewmodel.chatsettings;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LoadUsersUseCase;
import com.vallelix.usecase.UpdateChatTitleUseCase;
import com.vallelix.usecase.UploadChatAvatarUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatSettingsInteractor_Factory implements Provider<ChatSettingsInteractor> {
  /**
   * Supplies the LoadUsersUseCase that becomes the interactor's first constructor argument, so it
   * is the first provider read on each get.
   */
  private final Provider<LoadUsersUseCase> loadUsersUseCaseRxProvider;

  private final Provider<GetUserUseCaseCo> getUserUseCaseProvider;

  private final Provider<UserRepository> usersRepositoryProvider;

  private final Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  /**
   * Yields the ChatService passed seventh, as the chatApi argument.
   */
  private final Provider<ChatService> chatApiProvider;

  private final Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider;

  private final Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider;

  /**
   * Supplies the dispatcher passed tenth and last. Like the others it is read on every get, so the
   * interactor receives whatever dispatcher the provider returns at that moment.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without null checks, so a missing binding shows up only when get
   * dereferences it.
   */
  private ChatSettingsInteractor_Factory(Provider<LoadUsersUseCase> loadUsersUseCaseRxProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<UserRepository> usersRepositoryProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<ChatService> chatApiProvider,
      Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider,
      Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadUsersUseCaseRxProvider = loadUsersUseCaseRxProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.loadChatDetailsUseCaseProvider = loadChatDetailsUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
    this.updateChatTitleUseCaseProvider = updateChatTitleUseCaseProvider;
    this.uploadChatAvatarUseCaseProvider = uploadChatAvatarUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChatSettingsInteractor get() {
    // Each provider's get runs once per call, left to right in this list. A throw from any of them
    // aborts construction before the later providers are reached; for example, a failing
    // chatApiProvider in seventh place leaves the last three providers unqueried.
    return newInstance(loadUsersUseCaseRxProvider.get(), getUserUseCaseProvider.get(), usersRepositoryProvider.get(), loadChatDetailsUseCaseProvider.get(), chatRepositoryProvider.get(), presenceDndRepositoryProvider.get(), chatApiProvider.get(), updateChatTitleUseCaseProvider.get(), uploadChatAvatarUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ChatSettingsInteractor_Factory create(
      Provider<LoadUsersUseCase> loadUsersUseCaseRxProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<UserRepository> usersRepositoryProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<ChatService> chatApiProvider,
      Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider,
      Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Passes the providers through in the same order the private constructor declares them.
    return new ChatSettingsInteractor_Factory(loadUsersUseCaseRxProvider, getUserUseCaseProvider, usersRepositoryProvider, loadChatDetailsUseCaseProvider, chatRepositoryProvider, presenceDndRepositoryProvider, chatApiProvider, updateChatTitleUseCaseProvider, uploadChatAvatarUseCaseProvider, dispatcherProvider);
  }

  public static ChatSettingsInteractor newInstance(LoadUsersUseCase loadUsersUseCaseRx,
      GetUserUseCaseCo getUserUseCase, UserRepository usersRepository,
      LoadChatDetailsUseCase loadChatDetailsUseCase, ChatRepository chatRepository,
      PresenceDndRepository presenceDndRepository, ChatService chatApi,
      UpdateChatTitleUseCase updateChatTitleUseCase,
      UploadChatAvatarUseCase uploadChatAvatarUseCase, CoroutineDispatcher dispatcher) {
    // Bypasses the providers entirely, so callers holding ready dependencies can build an
    // interactor directly. The arguments are positional and must follow the constructor's order.
    return new ChatSettingsInteractor(loadUsersUseCaseRx, getUserUseCase, usersRepository, loadChatDetailsUseCase, chatRepository, presenceDndRepository, chatApi, updateChatTitleUseCase, uploadChatAvatarUseCase, dispatcher);
  }
}
