/*
 * Injects the app repository and analytics wrapper into a WebAppActivity, resolving both from
 * their providers at each injectMembers call, repository first. create wraps the private
 * constructor; the static methods assign a field directly for callers that already hold the
 * object.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed WebAppActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class WebAppActivity_MembersInjector implements MembersInjector<WebAppActivity> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private WebAppActivity_MembersInjector(Provider<AppRepository> repositoryProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public void injectMembers(WebAppActivity instance) {
    // The two fields stay unset until this method has run; reading either lateinit property
    // earlier throws.
    injectRepository(instance, repositoryProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static MembersInjector<WebAppActivity> create(Provider<AppRepository> repositoryProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new WebAppActivity_MembersInjector(repositoryProvider, analyticsWrapperProvider);
  }

  /**
   * Also callable directly, for example with a test double, without going through a provider.
   */
  public static void injectRepository(WebAppActivity instance, AppRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalyticsWrapper(WebAppActivity instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
