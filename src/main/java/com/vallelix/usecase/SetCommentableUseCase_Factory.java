/*
 * Produces SetCommentableUseCase objects from a single message repository provider; get() fetches
 * the repository and newInstance calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SetCommentableUseCase}.
 */
public final class SetCommentableUseCase_Factory implements Provider<SetCommentableUseCase> {
  /**
   * This MessageRepository is the com.vallelix.storage.repository.message type, not the same-named
   * class in com.vallelix.storage.repository.
   */
  private final Provider<MessageRepository> repositoryProvider;

  private SetCommentableUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetCommentableUseCase get() {
    // Each call builds a new use case, and the provider is asked every time.
    return newInstance(repositoryProvider.get());
  }

  public static SetCommentableUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new SetCommentableUseCase_Factory(repositoryProvider);
  }

  /**
   * Takes a ready repository, so the use case can be built without going through a provider.
   */
  public static SetCommentableUseCase newInstance(MessageRepository repository) {
    return new SetCommentableUseCase(repository);
  }
}
