/*
 * Makes PeopleListViewModel objects by fetching an interactor from the stored provider on every
 * get() and passing it to newInstance. newInstance can also be called directly with an interactor
 * already in hand.
 */
package com.vallelix.feature.people.peoplelist;

import dagger.internal.Provider;

public final class PeopleListViewModel_Factory implements Provider<PeopleListViewModel> {
  private final Provider<PeopleListInteractor> interactorProvider;

  private PeopleListViewModel_Factory(
      Provider<PeopleListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PeopleListViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static PeopleListViewModel_Factory create(
      Provider<PeopleListInteractor> interactorProvider) {
    return new PeopleListViewModel_Factory(interactorProvider);
  }

  public static PeopleListViewModel newInstance(PeopleListInteractor interactor) {
    return new PeopleListViewModel(interactor);
  }
}
