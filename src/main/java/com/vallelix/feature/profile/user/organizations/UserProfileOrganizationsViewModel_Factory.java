/*
 * Builds UserProfileOrganizationsViewModel objects. create captures four providers, and get asks
 * each of them for a value on every call. get then passes the interactor, logger, recipients
 * string provider and string provider to newInstance, which calls the constructor. The factory
 * caches nothing itself, so whether repeated get calls share dependencies depends only on the
 * providers passed in.
 */
package com.vallelix.feature.profile.user.organizations;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class UserProfileOrganizationsViewModel_Factory implements Provider<UserProfileOrganizationsViewModel> {
  private final Provider<UserProfileOrganizationsInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RecipientsStringProvider> recipientsStringProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Private; callers go through create.
   */
  private UserProfileOrganizationsViewModel_Factory(
      Provider<UserProfileOrganizationsInteractor> interactorProvider,
      Provider<Logger> loggerProvider, Provider<RecipientsStringProvider> recipientsStringProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.recipientsStringProvider = recipientsStringProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public UserProfileOrganizationsViewModel get() {
    // Argument order must match the ViewModel constructor. The interactor provider is resolved
    // first, so a failure there skips the other three.
    return newInstance(interactorProvider.get(), loggerProvider.get(), recipientsStringProvider.get(), stringProvider.get());
  }

  public static UserProfileOrganizationsViewModel_Factory create(
      Provider<UserProfileOrganizationsInteractor> interactorProvider,
      Provider<Logger> loggerProvider, Provider<RecipientsStringProvider> recipientsStringProvider,
      Provider<StringProvider> stringProvider) {
    return new UserProfileOrganizationsViewModel_Factory(interactorProvider, loggerProvider, recipientsStringProvider, stringProvider);
  }

  /**
   * Direct construction path for dependencies that are already resolved.
   */
  public static UserProfileOrganizationsViewModel newInstance(
      UserProfileOrganizationsInteractor interactor, Logger logger,
      RecipientsStringProvider recipientsStringProvider, StringProvider stringProvider) {
    return new UserProfileOrganizationsViewModel(interactor, logger, recipientsStringProvider, stringProvider);
  }
}
