/*
 * Assigns seven dependencies to an AlertsFragment's fields from the providers passed to create.
 * injectMembers asks each provider for a value and hands it to the matching static inject method,
 * going in field order from presenter to featureToggleRepository. Each static inject method writes
 * exactly one field, so any of them can also be called alone with a value already in hand.
 */
package com.vallelix.feature.alerts;

import com.vallelix.feature.alerts.formatter.AlertFormatter;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed AlertsFragment. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class AlertsFragment_MembersInjector implements MembersInjector<AlertsFragment> {
  /**
   * The providers are stored and not called here, so values are obtained on each injectMembers
   * call rather than once when the injector is created.
   */
  private final Provider<AlertsPresenter> presenterProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AlertFormatter> alertFormatterProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Private, so instances come only from create; the providers are stored exactly as given.
   */
  private AlertsFragment_MembersInjector(Provider<AlertsPresenter> presenterProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AlertFormatter> alertFormatterProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.alertFormatterProvider = alertFormatterProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  /**
   * Every get runs at injection time, so each call may return a new object or a shared one,
   * depending on that provider's scope. If a provider throws, the fields assigned before it stay
   * set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(AlertsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectAlertFormatter(instance, alertFormatterProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<AlertsFragment> create(Provider<AlertsPresenter> presenterProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AlertFormatter> alertFormatterProvider,
      Provider<DateUtil> dateUtilProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new AlertsFragment_MembersInjector(presenterProvider, sharedStorageUtilsProvider, navigationServiceProvider, alertFormatterProvider, dateUtilProvider, analyticsWrapperProvider, featureToggleRepositoryProvider);
  }

  /**
   * The field is written directly with no null check, so passing null leaves the fragment with a
   * null presenter.
   */
  public static void injectPresenter(AlertsFragment instance, AlertsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedStorageUtils(AlertsFragment instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectNavigationService(AlertsFragment instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectAlertFormatter(AlertsFragment instance, AlertFormatter alertFormatter) {
    instance.alertFormatter = alertFormatter;
  }

  public static void injectDateUtil(AlertsFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectAnalyticsWrapper(AlertsFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  /**
   * This is the last of the seven writes made by injectMembers; a new field needs its own
   * provider, a create parameter and a call there as well.
   */
  public static void injectFeatureToggleRepository(AlertsFragment instance, FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
