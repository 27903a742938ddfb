/*
 * Produces LockMessageUseCase from a single MessageRepository provider, resolved inside get and
 * passed on to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

public final class LockMessageUseCase_Factory implements Provider<LockMessageUseCase> {
  /**
   * This MessageRepository comes from the message subpackage. It is a different type from the
   * MessageRepository that LoadMessageWithTranslationUseCase_Factory imports.
   */
  private final Provider<MessageRepository> repositoryProvider;

  private LockMessageUseCase_Factory(Provider<MessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockMessageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LockMessageUseCase_Factory create(Provider<MessageRepository> repositoryProvider) {
    return new LockMessageUseCase_Factory(repositoryProvider);
  }

  /** Proxies {@link LockMessageUseCase#LockMessageUseCase(MessageRepository)}. */
  public static LockMessageUseCase newInstance(MessageRepository repository) {
    return new LockMessageUseCase(repository);
  }
}
