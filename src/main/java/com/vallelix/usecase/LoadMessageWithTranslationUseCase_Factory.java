/*
 * Builds LoadMessageWithTranslationUseCase objects from a message repository, a translation
 * repository and a coroutine dispatcher, each reached through its own provider. create stores the
 * three providers, and get resolves them on demand and passes the results to newInstance.
 * newInstance is the single point that invokes the use case constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadMessageWithTranslationUseCase_Factory implements Provider<LoadMessageWithTranslationUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * The dispatcher is supplied like any other dependency, so the binding behind this provider
   * decides which dispatcher the use case receives, not this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LoadMessageWithTranslationUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadMessageWithTranslationUseCase get() {
    // Resolves both repositories before the dispatcher, matching the constructor's parameter
    // order. A fresh resolution happens on every call.
    return newInstance(messageRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoadMessageWithTranslationUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadMessageWithTranslationUseCase_Factory(messageRepositoryProvider, messageTranslationRepositoryProvider, dispatcherProvider);
  }

  /** Proxies {@link LoadMessageWithTranslationUseCase#LoadMessageWithTranslationUseCase(MessageRepository, MessageTranslationRepository, CoroutineDispatcher)}. */
  public static LoadMessageWithTranslationUseCase newInstance(MessageRepository messageRepository,
      MessageTranslationRepository messageTranslationRepository, CoroutineDispatcher dispatcher) {
    // Callers that already hold the three objects can use this directly and skip the providers.
    return new LoadMessageWithTranslationUseCase(messageRepository, messageTranslationRepository, dispatcher);
  }
}
