/*
 * Builds UserListViewModel objects from three providers. create stores them, get asks each for a
 * value in order (interactor, then mappers, then logger), and newInstance passes the values to the
 * view model's constructor.
 */
package com.vallelix.feature.userlist;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class UserListViewModel_Factory implements Provider<UserListViewModel> {
  private final Provider<UserListInteractor> interactorProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<Logger> loggerProvider;

  private UserListViewModel_Factory(Provider<UserListInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserListViewModel get() {
    // All three providers are asked again for every view model; if one throws, the exception
    // leaves get before the view model is built.
    return newInstance(interactorProvider.get(), commonMappersProvider.get(), loggerProvider.get());
  }

  public static UserListViewModel_Factory create(Provider<UserListInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<Logger> loggerProvider) {
    return new UserListViewModel_Factory(interactorProvider, commonMappersProvider, loggerProvider);
  }

  /**
   * Direct construction path that needs no providers; get delegates here.
   */
  public static UserListViewModel newInstance(UserListInteractor interactor,
      CommonMappers commonMappers, Logger logger) {
    return new UserListViewModel(interactor, commonMappers, logger);
  }
}
