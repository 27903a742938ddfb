/*
 * Supplies GetEventsListUseCase instances through a dagger Provider. create wraps the two
 * repository providers, and each get call pulls a value from both and passes them to newInstance,
 * which calls the constructor.
 */
package com.vallelix.feature.event.usecase;

import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Provider;

public final class GetEventsListUseCase_Factory implements Provider<GetEventsListUseCase> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private GetEventsListUseCase_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetEventsListUseCase get() {
    // A new use case is built on every get, so use cases share a repository only if its provider
    // returns the same object each time.
    return newInstance(eventsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetEventsListUseCase_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetEventsListUseCase_Factory(eventsRepositoryProvider, userRepositoryProvider);
  }

  public static GetEventsListUseCase newInstance(EventsRepository eventsRepository,
      UserRepository userRepository) {
    return new GetEventsListUseCase(eventsRepository, userRepository);
  }
}
