/*
 * Dagger members injector that writes the network and feature toggle repositories into a
 * ProfileInfoFragment. create captures two providers. injectMembers resolves them, network first,
 * and passes each value to a static setter that assigns the fragment field directly. The static
 * setters also let a caller inject a single field.
 */
package com.vallelix.feature.settings.profile;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private ProfileInfoFragment_MembersInjector(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  public static MembersInjector<ProfileInfoFragment> create(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new ProfileInfoFragment_MembersInjector(networkRepositoryCoProvider, featureToggleRepositoryCoProvider);
  }

  // Providers are resolved on every injection, so injecting a fragment again pulls values from
  // them again rather than reusing ones held by this injector.
  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    injectNetworkRepositoryCo(instance, networkRepositoryCoProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
  }

  // Direct field write; the fragment's field must be visible within this package for this to
  // compile.
  public static void injectNetworkRepositoryCo(ProfileInfoFragment instance,
      NetworkRepositoryCo networkRepositoryCo) {
    instance.networkRepositoryCo = networkRepositoryCo;
  }

  public static void injectFeatureToggleRepositoryCo(ProfileInfoFragment instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }
}
