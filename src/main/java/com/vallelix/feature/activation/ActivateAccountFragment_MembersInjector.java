/*
 * Fills the logger, navigation service and string provider fields of an ActivateAccountFragment
 * that already exists; it never constructs the fragment. create stores three Dagger providers.
 * injectMembers then takes one value from each provider, in the order logger, navigation service,
 * string provider. It hands each value to a static inject method that only assigns the matching
 * field. Those static methods can also be called directly with ready values, without any
 * providers.
 */
package com.vallelix.feature.activation;

import com.vallelix.service.NavigationService;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ActivateAccountFragment_MembersInjector implements MembersInjector<ActivateAccountFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<StringProvider> stringProvider;

  private ActivateAccountFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<StringProvider> stringProvider) {
    this.loggerProvider = loggerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public void injectMembers(ActivateAccountFragment instance) {
    // Each provider is asked once per call. Injecting the same fragment twice repeats all three
    // lookups and overwrites the earlier field values.
    injectLogger(instance, loggerProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static MembersInjector<ActivateAccountFragment> create(
      Provider<Logger> loggerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<StringProvider> stringProvider) {
    return new ActivateAccountFragment_MembersInjector(loggerProvider, navigationServiceProvider, stringProvider);
  }

  public static void injectLogger(ActivateAccountFragment instance, Logger logger) {
    // This is a plain field write, so ActivateAccountFragment.logger must be visible from this
    // package. The value is stored without any null check.
    instance.logger = logger;
  }

  public static void injectNavigationService(ActivateAccountFragment instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectStringProvider(ActivateAccountFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
