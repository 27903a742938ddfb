/*
 * Builds LikeMessageUseCase for Dagger from a MessageRepository provider: create wraps the
 * provider, get resolves it on each call, and newInstance calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

public final class LikeMessageUseCase_Factory implements Provider<LikeMessageUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  private LikeMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeMessageUseCase get() {
    // Every call returns a fresh use case around whatever repository the provider yields.
    return newInstance(repositoryProvider.get());
  }

  public static LikeMessageUseCase_Factory create(Provider<MessageRepository> repositoryProvider) {
    return new LikeMessageUseCase_Factory(repositoryProvider);
  }

  public static LikeMessageUseCase newInstance(MessageRepository repository) {
    return new LikeMessageUseCase(repository);
  }
}
