/*
 * Builds UserProfileDetailsViewModel instances from five providers: the details interactor, a
 * logger, profile mappers and two string providers. create stores the providers; each get reads
 * all five, casts the raw results and passes them to newInstance, which runs the constructor.
 */
package com.vallelix.feature.profile.user.details;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.ui.models.mappers.UserProfileMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class UserProfileDetailsViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private final Provider loggerProvider;

  private final Provider userProfileMappersProvider;

  /**
   * Supplies a StringProvider; the next field supplies a RecipientsStringProvider, and the two are
   * cast separately in get.
   */
  private final Provider stringProvider;

  private final Provider recipientsStringProvider;

  private UserProfileDetailsViewModel_Factory(Provider interactorProvider,
      Provider loggerProvider, Provider userProfileMappersProvider, Provider stringProvider,
      Provider recipientsStringProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.userProfileMappersProvider = userProfileMappersProvider;
    this.stringProvider = stringProvider;
    this.recipientsStringProvider = recipientsStringProvider;
  }

  @Override
  public UserProfileDetailsViewModel get() {
    // Each call reads every provider anew and casts its Object result in constructor order; a
    // binding of the wrong type throws ClassCastException here.
    return newInstance((UserProfileDetailsInteractor) interactorProvider.get(), (Logger) loggerProvider.get(), (UserProfileMappers) userProfileMappersProvider.get(), (StringProvider) stringProvider.get(), (RecipientsStringProvider) recipientsStringProvider.get());
  }

  public static UserProfileDetailsViewModel_Factory create(Provider interactorProvider,
      Provider loggerProvider, Provider userProfileMappersProvider, Provider stringProvider,
      Provider recipientsStringProvider) {
    return new UserProfileDetailsViewModel_Factory(interactorProvider, loggerProvider, userProfileMappersProvider, stringProvider, recipientsStringProvider);
  }

  /**
   * Also usable directly when all five dependencies are already built, skipping the providers.
   */
  public static UserProfileDetailsViewModel newInstance(UserProfileDetailsInteractor interactor,
      Logger logger, UserProfileMappers userProfileMappers, StringProvider stringProvider,
      RecipientsStringProvider recipientsStringProvider) {
    return new UserProfileDetailsViewModel(interactor, logger, userProfileMappers, stringProvider, recipientsStringProvider);
  }
}
