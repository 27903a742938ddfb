/*
 * Fills three fields of a KnowledgeBaseFragment: an analytics wrapper, a shared-preference
 * repository and a feature-toggle repository. create stores one provider per field. injectMembers
 * resolves each provider in turn and hands the value to the matching static inject method, which
 * assigns the field directly. The static methods can also be called on their own to set a single
 * field.
 */
package com.vallelix.feature.knowledgebase;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KnowledgeBaseFragment_MembersInjector implements MembersInjector<KnowledgeBaseFragment> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private KnowledgeBaseFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  // Fields are set in the order analytics, preferences, feature toggles. If a provider throws, the
  // fields before it keep their new values and the fields after it stay as they were.
  @Override
  public void injectMembers(KnowledgeBaseFragment instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  public static MembersInjector<KnowledgeBaseFragment> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new KnowledgeBaseFragment_MembersInjector(analyticsWrapperProvider, sharedPreferenceRepositoryProvider, featureToggleRepositoryProvider);
  }

  // Each static setter writes its field without a check, so a null value is stored as null and a
  // null instance throws NullPointerException. The target fields must not be private for these
  // assignments to compile.
  public static void injectAnalyticsWrapper(KnowledgeBaseFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectSharedPreferenceRepository(KnowledgeBaseFragment instance,
      SharedPreferenceRepository sharedPreferenceRepository) {
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }

  public static void injectFeatureToggleRepository(KnowledgeBaseFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
