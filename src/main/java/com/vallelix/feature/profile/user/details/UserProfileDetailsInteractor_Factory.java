/*
 * Builds UserProfileDetailsInteractor instances for Dagger from nine providers: user and
 * organization repositories, several use cases, feature toggle and network repositories, shared
 * storage utilities and a coroutine dispatcher. The factory is obtained through create, which only
 * stores the providers; each get then reads every provider once, casts the values and passes them
 * to newInstance, which invokes the constructor. No state is kept between get calls beyond the
 * providers themselves.
 */
package com.vallelix.feature.profile.user.details;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.group.GetUserOrganizationsUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileDetailsInteractor_Factory implements Provider {
  private final Provider userRepositoryProvider;

  private final Provider getUserUseCaseProvider;

  private final Provider sharedStorageUtilsProvider;

  private final Provider getUserOrganizationsUseCaseProvider;

  private final Provider userOrganizationsRepositoryProvider;

  private final Provider getGroupTypesUseCaseProvider;

  private final Provider featureToggleRepositoryProvider;

  private final Provider networkRepositoryProvider;

  /**
   * Its CoroutineDispatcher is handed to the interactor unchanged; which dispatcher that is
   * depends on the binding behind this provider.
   */
  private final Provider ioDispatcherProvider;

  /**
   * Private, so instances come only from create; the nine arguments land in fields of the same
   * names.
   */
  private UserProfileDetailsInteractor_Factory(Provider userRepositoryProvider,
      Provider getUserUseCaseProvider, Provider sharedStorageUtilsProvider,
      Provider getUserOrganizationsUseCaseProvider, Provider userOrganizationsRepositoryProvider,
      Provider getGroupTypesUseCaseProvider, Provider featureToggleRepositoryProvider,
      Provider networkRepositoryProvider, Provider ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.getUserOrganizationsUseCaseProvider = getUserOrganizationsUseCaseProvider;
    this.userOrganizationsRepositoryProvider = userOrganizationsRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserProfileDetailsInteractor get() {
    // Reads the providers in the order the constructor declares its parameters, casting each raw
    // Object result; a binding of the wrong type throws ClassCastException here. Adding a
    // dependency means updating the field, constructor, create, this call and newInstance
    // together.
    return newInstance((UserRepository) userRepositoryProvider.get(), (GetUserUseCaseCo) getUserUseCaseProvider.get(), (SharedStorageUtils) sharedStorageUtilsProvider.get(), (GetUserOrganizationsUseCase) getUserOrganizationsUseCaseProvider.get(), (UserOrganizationsRepository) userOrganizationsRepositoryProvider.get(), (GetGroupTypesUseCase) getGroupTypesUseCaseProvider.get(), (FeatureToggleRepositoryCo) featureToggleRepositoryProvider.get(), (NetworkRepositoryCo) networkRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public static UserProfileDetailsInteractor_Factory create(Provider userRepositoryProvider,
      Provider getUserUseCaseProvider, Provider sharedStorageUtilsProvider,
      Provider getUserOrganizationsUseCaseProvider, Provider userOrganizationsRepositoryProvider,
      Provider getGroupTypesUseCaseProvider, Provider featureToggleRepositoryProvider,
      Provider networkRepositoryProvider, Provider ioDispatcherProvider) {
    return new UserProfileDetailsInteractor_Factory(userRepositoryProvider, getUserUseCaseProvider, sharedStorageUtilsProvider, getUserOrganizationsUseCaseProvider, userOrganizationsRepositoryProvider, getGroupTypesUseCaseProvider, featureToggleRepositoryProvider, networkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies; get uses it too, so both paths build
   * the interactor the same way.
   */
  public static UserProfileDetailsInteractor newInstance(UserRepository userRepository,
      GetUserUseCaseCo getUserUseCase, SharedStorageUtils sharedStorageUtils,
      GetUserOrganizationsUseCase getUserOrganizationsUseCase,
      UserOrganizationsRepository userOrganizationsRepository, GetGroupTypesUseCase getGroupTypesUseCase,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UserProfileDetailsInteractor(userRepository, getUserUseCase, sharedStorageUtils, getUserOrganizationsUseCase, userOrganizationsRepository, getGroupTypesUseCase, featureToggleRepository, networkRepository, ioDispatcher);
  }
}
