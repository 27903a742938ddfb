/*
 * Supplies UploadChatAvatarUseCase objects, with the widest set of dependencies among these
 * factories: an upload-starting use case, an upload repository, the chat repository, the chat web
 * service and a coroutine dispatcher. create keeps all five providers, and get resolves them in
 * constructor order and passes the results to newInstance. No instance or dependency is cached
 * here, so every get yields a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.usecase.uploader.StartUploadUseCaseCo;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadChatAvatarUseCase_Factory implements Provider<UploadChatAvatarUseCase> {
  /**
   * Provider of StartUploadUseCaseCo from the uploader package, the same package that holds
   * UploadRepository.
   */
  private final Provider<StartUploadUseCaseCo> uploadUseCaseProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatService> chatApiProvider;

  /**
   * The same dispatcher and chat service types are injected into UpdateChatTitleUseCase by its
   * factory.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private UploadChatAvatarUseCase_Factory(Provider<StartUploadUseCaseCo> uploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ChatService> chatApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UploadChatAvatarUseCase get() {
    return newInstance(uploadUseCaseProvider.get(), uploadRepositoryProvider.get(), chatRepositoryProvider.get(), chatApiProvider.get(), dispatcherProvider.get());
  }

  public static UploadChatAvatarUseCase_Factory create(
      Provider<StartUploadUseCaseCo> uploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<ChatService> chatApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UploadChatAvatarUseCase_Factory(uploadUseCaseProvider, uploadRepositoryProvider, chatRepositoryProvider, chatApiProvider, dispatcherProvider);
  }

  /**
   * Takes five arguments and passes them unchanged to the constructor in this order.
   */
  public static UploadChatAvatarUseCase newInstance(StartUploadUseCaseCo uploadUseCase,
      UploadRepository uploadRepository, ChatRepository chatRepository, ChatService chatApi,
      CoroutineDispatcher dispatcher) {
    return new UploadChatAvatarUseCase(uploadUseCase, uploadRepository, chatRepository, chatApi, dispatcher);
  }
}
