/*
 * Fills six fields of an existing ComposeTaskFragment: the shared storage helper, the icon and
 * plain string providers, the analytics wrapper, the feature toggle repository and a Markwon
 * renderer. create stores the six providers. injectMembers reads each one in turn and passes the
 * value to a static setter that assigns the field directly. Because the setters are public and
 * static, a caller can set any single field without building the injector, and those fields must
 * stay visible to this package.
 */
package com.vallelix.feature.tasks.compose;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.IconStringProvider;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class ComposeTaskFragment_MembersInjector implements MembersInjector<ComposeTaskFragment> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Like stringProvider below, this field holds a provider of the named type even though its name
   * lacks the Provider suffix.
   */
  private final Provider<IconStringProvider> iconStringProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<Markwon> markwonProvider;

  private ComposeTaskFragment_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<IconStringProvider> iconStringProvider, Provider<StringProvider> stringProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<Markwon> markwonProvider) {
    // Providers are only stored here; none is called until injectMembers runs.
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.iconStringProvider = iconStringProvider;
    this.stringProvider = stringProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.markwonProvider = markwonProvider;
  }

  public static MembersInjector<ComposeTaskFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<IconStringProvider> iconStringProvider, Provider<StringProvider> stringProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<Markwon> markwonProvider) {
    return new ComposeTaskFragment_MembersInjector(sharedStorageUtilsProvider, iconStringProvider, stringProvider, analyticsWrapperProvider, featureToggleRepositoryProvider, markwonProvider);
  }

  @Override
  public void injectMembers(ComposeTaskFragment instance) {
    // Fields are assigned in the listed order, one provider read each; if a provider throws
    // partway, the fields before it are already written and the ones after it stay unset.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectIconStringProvider(instance, iconStringProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectMarkwon(instance, markwonProvider.get());
  }

  public static void injectSharedStorageUtils(ComposeTaskFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectIconStringProvider(ComposeTaskFragment instance,
      IconStringProvider iconStringProvider) {
    instance.iconStringProvider = iconStringProvider;
  }

  public static void injectStringProvider(ComposeTaskFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectAnalyticsWrapper(ComposeTaskFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectFeatureToggleRepository(ComposeTaskFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  /**
   * Markwon is the markdown rendering library for Android text views; this setter only stores the
   * instance it is given.
   */
  public static void injectMarkwon(ComposeTaskFragment instance, Markwon markwon) {
    instance.markwon = markwon;
  }
}
