/*
 * Fills the six @Inject fields of TimelineFragment for Dagger: strings, date helper, analytics,
 * shared storage, feature toggles and the Markwon Markdown renderer. create keeps one provider per
 * field. injectMembers asks each provider for a value and assigns it in that fixed order. The
 * static inject methods can also set a single field on their own, writing the package-private
 * field directly.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.noties.markwon.Markwon;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  // Holds the provider for the stringProvider field; the other fields below hold one provider each
  // for the matching fragment field.
  private final Provider<StringProvider> stringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  // Provides the coroutine-based feature toggle repository that is injected into
  // featureToggleRepositoryCo.
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  // Provides the Markwon instance the fragment uses to render Markdown.
  private final Provider<Markwon> markwonProvider;

  // Private, so instances come only from create, which takes the providers in the same order.
  private TimelineFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<AnalyticsWrapper> analyticsProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<Markwon> markwonProvider) {
    this.stringProvider = stringProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.markwonProvider = markwonProvider;
  }

  // Calls get() on every provider each time it runs, so a second injection assigns fresh values
  // for unscoped bindings.
  @Override
  public void injectMembers(TimelineFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
    injectMarkwon(instance, markwonProvider.get());
  }

  // Builds one injector that holds the six providers; it resolves nothing until injectMembers
  // runs.
  public static MembersInjector<TimelineFragment> create(Provider<StringProvider> stringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<AnalyticsWrapper> analyticsProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<Markwon> markwonProvider) {
    return new TimelineFragment_MembersInjector(stringProvider, dateUtilProvider, analyticsProvider, sharedStorageUtilsProvider, featureToggleRepositoryCoProvider, markwonProvider);
  }

  // The annotation records the exact fragment field this method writes.
  @InjectedFieldSignature("com.vallelix.ui.fragments.TimelineFragment.stringProvider")
  public static void injectStringProvider(TimelineFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("com.vallelix.ui.fragments.TimelineFragment.dateUtil")
  public static void injectDateUtil(TimelineFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  // Sets the analytics field with the AnalyticsWrapper passed in.
  @InjectedFieldSignature("com.vallelix.ui.fragments.TimelineFragment.analytics")
  public static void injectAnalytics(TimelineFragment instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.vallelix.ui.fragments.TimelineFragment.sharedStorageUtils")
  public static void injectSharedStorageUtils(TimelineFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  @InjectedFieldSignature("com.vallelix.ui.fragments.TimelineFragment.featureToggleRepositoryCo")
  public static void injectFeatureToggleRepositoryCo(TimelineFragment instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }

  // Assigns the given Markwon to the markwon field; callers outside injectMembers can use it to
  // set just this one field.
  @InjectedFieldSignature("com.vallelix.ui.fragments.TimelineFragment.markwon")
  public static void injectMarkwon(TimelineFragment instance, Markwon markwon) {
    instance.markwon = markwon;
  }
}
