/*
 * Builds MarkMessageReadUseCase objects from one repository provider: create() wraps the provider,
 * and each get() casts its value to the message-subpackage MessageRepository and passes it to
 * newInstance(), which returns a new use case each time.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

public final class MarkMessageReadUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  private MarkMessageReadUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkMessageReadUseCase get() {
    return newInstance((MessageRepository) repositoryProvider.get());
  }

  public static MarkMessageReadUseCase_Factory create(Provider repositoryProvider) {
    return new MarkMessageReadUseCase_Factory(repositoryProvider);
  }

  public static MarkMessageReadUseCase newInstance(MessageRepository repository) {
    return new MarkMessageReadUseCase(repository);
  }
}
