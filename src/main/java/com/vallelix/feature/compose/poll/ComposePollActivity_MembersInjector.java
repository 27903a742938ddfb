/*
 * Fills three fields of a ComposePollActivity that is already created: a string source, the
 * feature toggle repository and shared storage helpers. create keeps the three providers.
 * injectMembers takes one value from each and passes it to a static setter that assigns the
 * activity field directly, so those fields must be visible from this package.
 */
package com.vallelix.feature.compose.poll;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ComposePollActivity_MembersInjector implements MembersInjector<ComposePollActivity> {
  /**
   * Holds a Provider of StringProvider. The field name lacks the Provider suffix the other fields
   * use, so stringProvider.get() yields a StringProvider, not another provider.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private ComposePollActivity_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.stringProvider = stringProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ComposePollActivity> create(Provider<StringProvider> stringProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ComposePollActivity_MembersInjector(stringProvider, featureToggleRepositoryCoProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ComposePollActivity instance) {
    injectStringProvider(instance, stringProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectStringProvider(ComposePollActivity instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectFeatureToggleRepositoryCo(ComposePollActivity instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }

  /**
   * Writes the value with no checks. Like the other static setters, it lets a caller set a single
   * field by hand, for example with a substitute object.
   */
  public static void injectSharedStorageUtils(ComposePollActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
