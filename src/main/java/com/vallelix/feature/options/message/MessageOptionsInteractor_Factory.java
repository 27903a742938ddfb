/*
 * Builds MessageOptionsInteractor objects from five providers: an I/O CoroutineDispatcher,
 * GetMessageOptionsUseCase, GetCurrentPinnedMessageUseCase, MessageRepository and
 * SharedPreferenceRepository. create keeps the providers, and get resolves them at call time and
 * calls newInstance, which runs the constructor with the values in that same order. If the
 * GetMessageOptionsUseCase provider passed to create is a GetMessageOptionsUseCase_Factory, each
 * get here also builds a new use case from that factory's seven dependencies.
 */
package com.vallelix.feature.options.message;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.usecase.GetCurrentPinnedMessageUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MessageOptionsInteractor_Factory implements Provider<MessageOptionsInteractor> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider;

  private final Provider<GetCurrentPinnedMessageUseCase> getCurrentPinnedMessageUseCaseProvider;

  /**
   * GetMessageOptionsUseCase also takes a MessageRepository, so whether the interactor and that
   * use case see the same repository depends on how the two providers are wired.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private MessageOptionsInteractor_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider,
      Provider<GetCurrentPinnedMessageUseCase> getCurrentPinnedMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getMessageOptionsUseCaseProvider = getMessageOptionsUseCaseProvider;
    this.getCurrentPinnedMessageUseCaseProvider = getCurrentPinnedMessageUseCaseProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public MessageOptionsInteractor get() {
    // Providers are queried left to right, from the dispatcher to shared preferences, and each
    // call returns a new interactor.
    return newInstance(ioDispatcherProvider.get(), getMessageOptionsUseCaseProvider.get(), getCurrentPinnedMessageUseCaseProvider.get(), messageRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static MessageOptionsInteractor_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider,
      Provider<GetCurrentPinnedMessageUseCase> getCurrentPinnedMessageUseCaseProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MessageOptionsInteractor_Factory(ioDispatcherProvider, getMessageOptionsUseCaseProvider, getCurrentPinnedMessageUseCaseProvider, messageRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  public static MessageOptionsInteractor newInstance(CoroutineDispatcher ioDispatcher,
      GetMessageOptionsUseCase getMessageOptionsUseCase,
      GetCurrentPinnedMessageUseCase getCurrentPinnedMessageUseCase,
      MessageRepository messageRepository, SharedPreferenceRepository sharedPreferenceRepository) {
    // The arguments are positional and must stay in the constructor's order: dispatcher, options
    // use case, pinned-message use case, message repository, shared preferences.
    return new MessageOptionsInteractor(ioDispatcher, getMessageOptionsUseCase, getCurrentPinnedMessageUseCase, messageRepository, sharedPreferenceRepository);
  }
}
