/*
 * Builds NewsListScreenInteractor objects from a user repository, a network repository, a pronouns
 * repository and a coroutine dispatcher. create captures the four providers, get draws one value
 * from each and forwards them to newInstance, and newInstance runs the constructor. Each get
 * therefore yields a separate interactor, while sharing of the four dependencies depends only on
 * the providers.
 */
package com.vallelix.feature.news.list;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * As a Provider of NewsListScreenInteractor, this factory fits the interactor parameter of
 * NewsListScreenViewModel_Factory.
 */
public final class NewsListScreenInteractor_Factory implements Provider<NewsListScreenInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private NewsListScreenInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NewsListScreenInteractor get() {
    // All four providers are queried left to right, in constructor order, every time get runs; a
    // provider that throws aborts the construction.
    return newInstance(userRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static NewsListScreenInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NewsListScreenInteractor_Factory(userRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the four values; they pass straight to the
   * constructor without null checks.
   */
  public static NewsListScreenInteractor newInstance(UserRepository userRepository,
      NetworkRepositoryCo networkRepository, PronounsRepository pronounsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new NewsListScreenInteractor(userRepository, networkRepository, pronounsRepository, ioDispatcher);
  }
}
