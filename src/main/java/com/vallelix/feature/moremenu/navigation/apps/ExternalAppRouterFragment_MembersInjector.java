/*
 * Supplies a NavigationService to an ExternalAppRouterFragment after the fragment exists: create
 * wraps a provider, and each injectMembers call takes one value from it and writes it into the
 * fragment's field.
 */
package com.vallelix.feature.moremenu.navigation.apps;

import com.vallelix.service.NavigationService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExternalAppRouterFragment_MembersInjector implements MembersInjector<ExternalAppRouterFragment> {
  private final Provider<NavigationService> navigationServiceProvider;

  private ExternalAppRouterFragment_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<ExternalAppRouterFragment> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new ExternalAppRouterFragment_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(ExternalAppRouterFragment instance) {
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  public static void injectNavigationService(ExternalAppRouterFragment instance,
      NavigationService navigationService) {
    // A plain assignment with no check, so a second call replaces the earlier service and a null
    // from the provider is stored as is.
    instance.navigationService = navigationService;
  }
}
