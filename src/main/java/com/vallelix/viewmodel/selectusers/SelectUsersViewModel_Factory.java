/*
 * Builds a SelectUsersViewModel from a SelectUsersInteractor. create wraps the interactor
 * provider, and each get call takes one interactor from that provider and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.vallelix.viewmodel.selectusers;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectUsersViewModel_Factory implements Provider<SelectUsersViewModel> {
  private final Provider<SelectUsersInteractor> interactorProvider;

  private SelectUsersViewModel_Factory(Provider<SelectUsersInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SelectUsersViewModel get() {
    // Each call constructs a new view model. Whether the interactor is shared between calls
    // depends on the provider given to create.
    return newInstance(interactorProvider.get());
  }

  public static SelectUsersViewModel_Factory create(
      Provider<SelectUsersInteractor> interactorProvider) {
    return new SelectUsersViewModel_Factory(interactorProvider);
  }

  public static SelectUsersViewModel newInstance(SelectUsersInteractor interactor) {
    return new SelectUsersViewModel(interactor);
  }
}
