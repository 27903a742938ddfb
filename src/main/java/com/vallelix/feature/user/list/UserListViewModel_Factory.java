/*
 * Supplies UserListViewModel with a users use case, a string provider, a network repository and a
 * pronouns repository. The create method stores the four providers, and each get call resolves
 * them once and constructs a new view model. The newInstance method does the same from ready
 * instances.
 */
package com.vallelix.feature.user.list;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class UserListViewModel_Factory implements Provider {
  /**
   * Holds a provider of GetUsersUseCase. Its value is passed first to the view model constructor.
   */
  private final Provider<GetUsersUseCase> fetchUsersUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private UserListViewModel_Factory(Provider<GetUsersUseCase> fetchUsersUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider) {
    this.fetchUsersUseCaseProvider = fetchUsersUseCaseProvider;
    this.stringProvider = stringProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
  }

  /**
   * Resolves all four providers on each call, in constructor order, and returns a fresh view model
   * every time. Any reuse of a single view model across screens has to come from the code that
   * calls this factory.
   */
  @Override
  public UserListViewModel get() {
    return new UserListViewModel(fetchUsersUseCaseProvider.get(), stringProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get());
  }

  public static UserListViewModel_Factory create(
      Provider<GetUsersUseCase> fetchUsersUseCaseProvider, Provider<StringProvider> stringProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider) {
    return new UserListViewModel_Factory(fetchUsersUseCaseProvider, stringProvider, networkRepositoryProvider, pronounsRepositoryProvider);
  }

  /**
   * Takes the four instances in the view model constructor's order and resolves nothing. No null
   * checks happen here, so the view model constructor receives whatever is passed.
   */
  public static UserListViewModel newInstance(GetUsersUseCase fetchUsersUseCase,
      StringProvider stringProvider, NetworkRepositoryCo networkRepository,
      PronounsRepository pronounsRepository) {
    return new UserListViewModel(fetchUsersUseCase, stringProvider, networkRepository, pronounsRepository);
  }
}
