/*
 * Copies three dependencies into an ExternalWebAppActivity. create stores one provider per
 * dependency, and each injectMembers call asks every provider for a value and assigns it through
 * the matching static setter. The static setters can also be called on their own to set a single
 * field.
 */
package com.vallelix.ui.activities;

import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed ExternalWebAppActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class ExternalWebAppActivity_MembersInjector implements MembersInjector<ExternalWebAppActivity> {
  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * Private, so instances come only from create.
   */
  private ExternalWebAppActivity_MembersInjector(Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public void injectMembers(ExternalWebAppActivity instance) {
    // The providers are asked here, at injection time, in constructor order. Each call injects
    // afresh and overwrites any earlier values.
    injectGetNetworkUseCase(instance, getNetworkUseCaseProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static MembersInjector<ExternalWebAppActivity> create(Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new ExternalWebAppActivity_MembersInjector(getNetworkUseCaseProvider, sharedStorageUtilsProvider, analyticsWrapperProvider);
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectGetNetworkUseCase(ExternalWebAppActivity instance, GetNetworkUseCase getNetworkUseCase) {
    instance.getNetworkUseCase = getNetworkUseCase;
  }

  public static void injectSharedStorageUtils(ExternalWebAppActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(ExternalWebAppActivity instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
