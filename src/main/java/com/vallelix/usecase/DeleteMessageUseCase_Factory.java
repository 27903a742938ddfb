/*
 * Turns a MessageRepository provider into DeleteMessageUseCase instances, creating a new use case
 * around the repository the provider returns on each get.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

public final class DeleteMessageUseCase_Factory implements Provider {
  private final Provider<MessageRepository> repositoryProvider;

  private DeleteMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    // The repository is fetched only here, so nothing is resolved when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteMessageUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new DeleteMessageUseCase_Factory(repositoryProvider);
  }

  public static DeleteMessageUseCase newInstance(MessageRepository repository) {
    return new DeleteMessageUseCase(repository);
  }
}
