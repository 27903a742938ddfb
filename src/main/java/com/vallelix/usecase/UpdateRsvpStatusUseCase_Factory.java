/*
 * Supplies UpdateRsvpStatusUseCase objects from providers of the message and user repositories,
 * the two stores that the use case reads messages and the current user from.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Provider;

public final class UpdateRsvpStatusUseCase_Factory implements Provider<UpdateRsvpStatusUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private UpdateRsvpStatusUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Reads the message repository provider before the user repository provider, then builds a new
   * use case.
   */
  @Override
  public UpdateRsvpStatusUseCase get() {
    return newInstance(messageRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateRsvpStatusUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateRsvpStatusUseCase_Factory(messageRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction path; the arguments reach the constructor in the same order.
   */
  public static UpdateRsvpStatusUseCase newInstance(MessageRepository messageRepository,
      UserRepository userRepository) {
    return new UpdateRsvpStatusUseCase(messageRepository, userRepository);
  }
}
