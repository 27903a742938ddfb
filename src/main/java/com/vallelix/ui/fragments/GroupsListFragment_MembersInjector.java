/*
 * Sets the feature-toggle and string fields of a GroupsListFragment. injectMembers takes one value
 * from each provider, toggles first, and hands it to the static setter that assigns the field.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GroupsListFragment_MembersInjector implements MembersInjector<GroupsListFragment> {
  /**
   * Despite its name, this provider supplies a FeatureToggleRepositoryCo, and the fragment field
   * it fills is named featureToggleRepository.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * stringProvider here is the Dagger Provider that wraps a StringProvider; calling
   * stringProvider.get() yields the StringProvider that is stored in the fragment.
   */
  private final Provider<StringProvider> stringProvider;

  private GroupsListFragment_MembersInjector(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<GroupsListFragment> create(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    return new GroupsListFragment_MembersInjector(featureToggleRepositoryProvider, stringProvider);
  }

  @Override
  public void injectMembers(GroupsListFragment instance) {
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectFeatureToggleRepository(GroupsListFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectStringProvider(GroupsListFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
