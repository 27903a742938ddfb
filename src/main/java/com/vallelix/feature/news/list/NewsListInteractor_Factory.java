/*
 * Builds NewsListInteractor objects from seven providers. create stores the providers, get asks
 * each one for a value and forwards all seven to newInstance, and newInstance calls the
 * NewsListInteractor constructor. Each get therefore returns a new interactor; only the
 * dependencies can be shared, depending on what the providers return.
 */
package com.vallelix.feature.news.list;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.news.NewsRepository;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.news.FetchAndStoreNewsUseCase;
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Because this implements Provider, it can itself be passed as the interactor source that
 * NewsListViewModel_Factory takes.
 */
public final class NewsListInteractor_Factory implements Provider<NewsListInteractor> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<ListenForNewsUpdateUseCase> newsUpdateUseCaseProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<FetchAndStoreNewsUseCase> fetchAndStoreNewsUseCaseProvider;

  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  /**
   * The coroutine dispatcher arrives through a provider like every other dependency; this class
   * picks no dispatcher of its own.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so construction goes through create.
   */
  private NewsListInteractor_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ListenForNewsUpdateUseCase> newsUpdateUseCaseProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<FetchAndStoreNewsUseCase> fetchAndStoreNewsUseCaseProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.newsUpdateUseCaseProvider = newsUpdateUseCaseProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.fetchAndStoreNewsUseCaseProvider = fetchAndStoreNewsUseCaseProvider;
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NewsListInteractor get() {
    // The seven providers are queried left to right in constructor order, as Java evaluates
    // arguments, and all seven are queried again on every get; a provider that throws stops
    // construction before the interactor is created.
    return newInstance(sharedPreferenceRepositoryProvider.get(), newsUpdateUseCaseProvider.get(), newsRepositoryProvider.get(), fetchAndStoreNewsUseCaseProvider.get(), initRecipientGroupsUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static NewsListInteractor_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ListenForNewsUpdateUseCase> newsUpdateUseCaseProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<FetchAndStoreNewsUseCase> fetchAndStoreNewsUseCaseProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NewsListInteractor_Factory(sharedPreferenceRepositoryProvider, newsUpdateUseCaseProvider, newsRepositoryProvider, fetchAndStoreNewsUseCaseProvider, initRecipientGroupsUseCaseProvider, loadDefaultRecipientUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Static, so code that already holds the seven values can build an interactor without providers;
   * nothing here checks for null.
   */
  public static NewsListInteractor newInstance(
      SharedPreferenceRepository sharedPreferenceRepository,
      ListenForNewsUpdateUseCase newsUpdateUseCase, NewsRepository newsRepository,
      FetchAndStoreNewsUseCase fetchAndStoreNewsUseCase,
      InitRecipientGroupsUseCase initRecipientGroupsUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase, CoroutineDispatcher ioDispatcher) {
    // The argument order must match the NewsListInteractor constructor exactly, because the values
    // are passed positionally.
    return new NewsListInteractor(sharedPreferenceRepository, newsUpdateUseCase, newsRepository, fetchAndStoreNewsUseCase, initRecipientGroupsUseCase, loadDefaultRecipientUseCase, ioDispatcher);
  }
}
