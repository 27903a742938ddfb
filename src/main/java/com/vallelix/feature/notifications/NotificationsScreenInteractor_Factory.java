/*
 * Assembles NotificationsScreenInteractor objects from four Dagger providers: user repository,
 * network repository, pronouns repository and a coroutine dispatcher. create captures the
 * providers, and get pulls one value from each in constructor order and passes them to
 * newInstance, which calls the constructor directly. No instance is kept, so each get yields a new
 * interactor.
 */
package com.vallelix.feature.notifications;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsScreenInteractor_Factory implements Provider<NotificationsScreenInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  // Feeds the interactor's ioDispatcher argument; which dispatcher arrives depends on the binding
  // behind this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private NotificationsScreenInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotificationsScreenInteractor get() {
    // Argument order matches newInstance and the constructor: user, network, pronouns, dispatcher.
    // All four are distinct types, so a swap is caught at compile time.
    return newInstance(userRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static NotificationsScreenInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NotificationsScreenInteractor_Factory(userRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, ioDispatcherProvider);
  }

  // Can be called directly with ready-made dependencies, bypassing the providers entirely.
  public static NotificationsScreenInteractor newInstance(UserRepository userRepository,
      NetworkRepositoryCo networkRepository, PronounsRepository pronounsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new NotificationsScreenInteractor(userRepository, networkRepository, pronounsRepository, ioDispatcher);
  }
}
