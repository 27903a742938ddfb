/*
 * Builds PeopleListInteractor objects from three providers stored by create. Each get() resolves
 * the group repository, the network repository and the recipient use case, and hands them to
 * newInstance, the one place in this file that calls the constructor.
 */
package com.vallelix.feature.people.peoplelist;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.LoadRecipientUseCase;

import dagger.internal.Provider;

public final class PeopleListInteractor_Factory implements Provider<PeopleListInteractor> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  /**
   * Private, so instances come only from create. The providers are stored unchecked, so a null one
   * fails only when get() first runs.
   */
  private PeopleListInteractor_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
  }

  @Override
  public PeopleListInteractor get() {
    // Every call asks all three providers again, so whether callers end up sharing dependencies
    // depends on the providers passed in, not on this factory.
    return newInstance(groupRepositoryProvider.get(), networkRepositoryCoProvider.get(), loadRecipientUseCaseProvider.get());
  }

  public static PeopleListInteractor_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider) {
    return new PeopleListInteractor_Factory(groupRepositoryProvider, networkRepositoryCoProvider, loadRecipientUseCaseProvider);
  }

  public static PeopleListInteractor newInstance(GroupRepository groupRepository,
      NetworkRepositoryCo networkRepositoryCo, LoadRecipientUseCase loadRecipientUseCase) {
    return new PeopleListInteractor(groupRepository, networkRepositoryCo, loadRecipientUseCase);
  }
}
