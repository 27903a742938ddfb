/*
 * Produces ChangeEventResponseUseCase objects for injection from providers of a database handler,
 * a MessageRepository and a UserRepository. The static create stores the three providers, and get
 * resolves them and forwards the values to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Provider;

public final class ChangeEventResponseUseCase_Factory implements Provider<ChangeEventResponseUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private ChangeEventResponseUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeEventResponseUseCase get() {
    // Resolves the providers on each call, so a fresh use case is returned every time, whatever
    // the scope of the repositories themselves.
    return newInstance(dbHandlerProvider.get(), messageRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChangeEventResponseUseCase_Factory create(
      Provider<IDBHandler> dbHandlerProvider, Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeEventResponseUseCase_Factory(dbHandlerProvider, messageRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Plain constructor call with arguments in the same order as the fields, usable without any
   * provider.
   */
  public static ChangeEventResponseUseCase newInstance(IDBHandler dbHandler,
      MessageRepository messageRepository, UserRepository userRepository) {
    return new ChangeEventResponseUseCase(dbHandler, messageRepository, userRepository);
  }
}
