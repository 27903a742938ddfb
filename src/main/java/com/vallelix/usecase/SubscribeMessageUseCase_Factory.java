/*
 * Supplies SubscribeMessageUseCase from a provider of the message-subpackage MessageRepository;
 * get() resolves it and newInstance runs the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SubscribeMessageUseCase}.
 */
public final class SubscribeMessageUseCase_Factory implements Provider<SubscribeMessageUseCase> {
  /**
   * This MessageRepository is the com.vallelix.storage.repository.message type.
   */
  private final Provider<MessageRepository> repositoryProvider;

  private SubscribeMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeMessageUseCase get() {
    // Fetches the repository anew on each call and wraps it in a new use case, with no caching in
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeMessageUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider) {
    return new SubscribeMessageUseCase_Factory(repositoryProvider);
  }

  /**
   * Can be used directly with an existing repository, without a provider.
   */
  public static SubscribeMessageUseCase newInstance(MessageRepository repository) {
    return new SubscribeMessageUseCase(repository);
  }
}
