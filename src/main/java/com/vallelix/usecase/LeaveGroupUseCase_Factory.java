/*
 * Gives Dagger LeaveGroupUseCase instances from a single GroupRepository provider: get resolves it
 * and passes the value through newInstance to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Provider;

/**
 * Builds LeaveGroupUseCase from the com.vallelix.storage.repository.group GroupRepository, which is
 * a different type from the one LeaveGroupUseCaseCo takes.
 */
public final class LeaveGroupUseCase_Factory implements Provider<LeaveGroupUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  private LeaveGroupUseCase_Factory(Provider<GroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaveGroupUseCase get() {
    // A new LeaveGroupUseCase is built on every call, and the repository is fetched from the
    // provider each time.
    return newInstance(repositoryProvider.get());
  }

  public static LeaveGroupUseCase_Factory create(Provider<GroupRepository> repositoryProvider) {
    return new LeaveGroupUseCase_Factory(repositoryProvider);
  }

  public static LeaveGroupUseCase newInstance(GroupRepository repository) {
    return new LeaveGroupUseCase(repository);
  }
}
