/*
 * Builds MarkMessageReadUseCaseRx objects from a MessageService provider and a repository
 * provider; each get() reads the service first and then the repository, casts both and passes them
 * to newInstance(), which creates a new use case on every call.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.repository.MessageRepository;

import dagger.internal.Provider;

/**
 * Creates a MarkMessageReadUseCaseRx; the repository type comes from
 * com.vallelix.storage.repository, not the message subpackage used by MarkMessageReadUseCase.
 */
public final class MarkMessageReadUseCaseRx_Factory implements Provider {
  private final Provider apiProvider;

  /**
   * Whatever this provider returns must be an instance of the imported MessageRepository, or the
   * cast in get() throws ClassCastException.
   */
  private final Provider messageRepositoryProvider;

  private MarkMessageReadUseCaseRx_Factory(Provider apiProvider,
      Provider messageRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MarkMessageReadUseCaseRx get() {
    return newInstance((MessageService) apiProvider.get(),
        (MessageRepository) messageRepositoryProvider.get());
  }

  public static MarkMessageReadUseCaseRx_Factory create(Provider apiProvider,
      Provider messageRepositoryProvider) {
    return new MarkMessageReadUseCaseRx_Factory(apiProvider, messageRepositoryProvider);
  }

  public static MarkMessageReadUseCaseRx newInstance(MessageService api,
      MessageRepository messageRepository) {
    return new MarkMessageReadUseCaseRx(api, messageRepository);
  }
}
