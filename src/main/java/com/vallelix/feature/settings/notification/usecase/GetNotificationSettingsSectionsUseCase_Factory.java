/*
 * Supplies GetNotificationSettingsSectionsUseCase objects for Dagger from three providers: a
 * network lookup use case, a group types use case and a FeatureToggleRepositoryCo. get() fetches
 * one value from each and passes them to newInstance, which calls the use case constructor in that
 * order, so every call yields a new use case.
 */
package com.vallelix.feature.settings.notification.usecase;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetNetworkUseCase;

import dagger.internal.Provider;

public final class GetNotificationSettingsSectionsUseCase_Factory implements Provider<GetNotificationSettingsSectionsUseCase> {
  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  /**
   * This is the same repository type that GroupNotificationSettingsFragment_MembersInjector writes
   * into the fragment; whether both receive one shared instance depends on the providers bound to
   * each.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private GetNotificationSettingsSectionsUseCase_Factory(
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public GetNotificationSettingsSectionsUseCase get() {
    // Arguments are evaluated left to right, so the network use case provider runs first and the
    // feature toggle provider last.
    return newInstance(getNetworkUseCaseProvider.get(), getGroupTypesUseCaseProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static GetNotificationSettingsSectionsUseCase_Factory create(
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new GetNotificationSettingsSectionsUseCase_Factory(getNetworkUseCaseProvider, getGroupTypesUseCaseProvider, featureToggleRepositoryProvider);
  }

  public static GetNotificationSettingsSectionsUseCase newInstance(
      GetNetworkUseCase getNetworkUseCase, GetGroupTypesUseCase getGroupTypesUseCase,
      FeatureToggleRepositoryCo featureToggleRepository) {
    return new GetNotificationSettingsSectionsUseCase(getNetworkUseCase, getGroupTypesUseCase, featureToggleRepository);
  }
}
