/*
 * Supplies LoadCommentsWithTranslationUseCase to Dagger, pairing a comments repository with a
 * message translation repository and a coroutine dispatcher. create stores the three providers,
 * get resolves them on every call, and newInstance forwards the values to the constructor in
 * declaration order.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadCommentsWithTranslationUseCase_Factory implements Provider<LoadCommentsWithTranslationUseCase> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  /**
   * The dispatcher is resolved like the repositories and handed over as is; the factory starts no
   * coroutines.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LoadCommentsWithTranslationUseCase_Factory(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadCommentsWithTranslationUseCase get() {
    // A fresh use case comes back from each call; if a provider's get throws, no use case is
    // built.
    return newInstance(commentsRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoadCommentsWithTranslationUseCase_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadCommentsWithTranslationUseCase_Factory(commentsRepositoryProvider, messageTranslationRepositoryProvider, dispatcherProvider);
  }

  /**
   * The three parameters keep the constructor's order, so a change to the constructor means
   * changing this signature and the get call together.
   */
  public static LoadCommentsWithTranslationUseCase newInstance(
      CommentsRepository commentsRepository,
      MessageTranslationRepository messageTranslationRepository, CoroutineDispatcher dispatcher) {
    return new LoadCommentsWithTranslationUseCase(commentsRepository, messageTranslationRepository, dispatcher);
  }
}
