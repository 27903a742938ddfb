/*
 * Supplies GroupsListViewModel instances from a single GroupsListInteractor provider. create wraps
 * the provider, and each get call resolves it and builds a new view model through newInstance.
 */
package com.vallelix.viewmodel.groups;

import dagger.internal.Provider;

public final class GroupsListViewModel_Factory implements Provider<GroupsListViewModel> {
  private final Provider<GroupsListInteractor> interactorProvider;

  private GroupsListViewModel_Factory(Provider<GroupsListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GroupsListViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static GroupsListViewModel_Factory create(
      Provider<GroupsListInteractor> interactorProvider) {
    return new GroupsListViewModel_Factory(interactorProvider);
  }

  /**
   * Lets callers build the view model from an interactor they already hold.
   */
  public static GroupsListViewModel newInstance(GroupsListInteractor interactor) {
    return new GroupsListViewModel(interactor);
  }
}
