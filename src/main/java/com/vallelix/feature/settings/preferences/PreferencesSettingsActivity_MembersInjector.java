/*
 * Dagger members injector that fills the two injected fields of a PreferencesSettingsActivity.
 * create wraps two providers. injectMembers then pulls one value from each provider and hands it
 * to the matching static setter, which writes the activity field directly.
 */
package com.vallelix.feature.settings.preferences;

import com.vallelix.service.NavigationService;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesSettingsActivity_MembersInjector implements MembersInjector<PreferencesSettingsActivity> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private PreferencesSettingsActivity_MembersInjector(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  // Resolves each provider at injection time, analytics before navigation, so each call uses
  // whatever the providers return at that moment rather than values captured by create.
  @Override
  public void injectMembers(PreferencesSettingsActivity instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  public static MembersInjector<PreferencesSettingsActivity> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new PreferencesSettingsActivity_MembersInjector(analyticsWrapperProvider, navigationServiceProvider);
  }

  // Assigns the field directly, so the activity field must stay visible to this package; the
  // static form lets a caller inject this one field without a full injector.
  public static void injectAnalyticsWrapper(PreferencesSettingsActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectNavigationService(PreferencesSettingsActivity instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }
}
