/*
 * Builds UserProfileOrganizationsInteractor objects from three dependency providers. create stores
 * the providers in final fields. Each get call asks every provider for a value, in a fixed order,
 * and hands the values to newInstance, which calls the interactor constructor. The fields are
 * never reassigned, so one factory can serve any number of get calls.
 */
package com.vallelix.feature.profile.user.organizations;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;

import dagger.internal.Provider;

public final class UserProfileOrganizationsInteractor_Factory implements Provider<UserProfileOrganizationsInteractor> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<UserOrganizationsRepository> userOrganizationsRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private UserProfileOrganizationsInteractor_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserOrganizationsRepository> userOrganizationsRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.userOrganizationsRepositoryProvider = userOrganizationsRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
  }

  @Override
  public UserProfileOrganizationsInteractor get() {
    // Providers are read in constructor-parameter order: shared preferences, organizations
    // repository, then group types use case. A provider that throws stops construction before the
    // interactor exists.
    return newInstance(sharedPreferenceRepositoryProvider.get(), userOrganizationsRepositoryProvider.get(), getGroupTypesUseCaseProvider.get());
  }

  public static UserProfileOrganizationsInteractor_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserOrganizationsRepository> userOrganizationsRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    return new UserProfileOrganizationsInteractor_Factory(sharedPreferenceRepositoryProvider, userOrganizationsRepositoryProvider, getGroupTypesUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the interactor without any
   * providers; get also goes through this method.
   */
  public static UserProfileOrganizationsInteractor newInstance(
      SharedPreferenceRepository sharedPreferenceRepository,
      UserOrganizationsRepository userOrganizationsRepository,
      GetGroupTypesUseCase getGroupTypesUseCase) {
    return new UserProfileOrganizationsInteractor(sharedPreferenceRepository, userOrganizationsRepository, getGroupTypesUseCase);
  }
}
