/*
 * Fills the featureToggleRepository field of an already constructed
 * GroupNotificationSettingsFragment for Dagger. create wraps a provider of
 * FeatureToggleRepositoryCo, and each injectMembers call fetches one value from it and writes it
 * through injectFeatureToggleRepository.
 */
package com.vallelix.feature.settings.notification.group;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GroupNotificationSettingsFragment_MembersInjector implements MembersInjector<GroupNotificationSettingsFragment> {
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private GroupNotificationSettingsFragment_MembersInjector(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public void injectMembers(GroupNotificationSettingsFragment instance) {
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  public static MembersInjector<GroupNotificationSettingsFragment> create(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new GroupNotificationSettingsFragment_MembersInjector(featureToggleRepositoryProvider);
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package. A null instance
   * throws NullPointerException, and a second call replaces any earlier value.
   */
  public static void injectFeatureToggleRepository(GroupNotificationSettingsFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
