/*
 * Sets three fields on a TosDialogFragment through Dagger's MembersInjector contract: the
 * navigation service, the shared storage helper and the logger. create stores one provider for
 * each, and injectMembers takes a value from each provider and assigns it through its own static
 * setter. The setters are independent, so a single field can be replaced by calling its setter
 * alone.
 */
package com.vallelix.feature.legaldocuments;

import com.vallelix.service.NavigationService;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TosDialogFragment_MembersInjector implements MembersInjector<TosDialogFragment> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private TosDialogFragment_MembersInjector(Provider<NavigationService> navigationServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<TosDialogFragment> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {
    return new TosDialogFragment_MembersInjector(navigationServiceProvider, sharedStorageUtilsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(TosDialogFragment instance) {
    // Fields are assigned in the order navigation, storage, logger, with one provider call each
    // per injection; a second injection may assign different instances.
    injectNavigationService(instance, navigationServiceProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Overwrites the field directly, which requires it to be visible from this package.
   */
  public static void injectNavigationService(TosDialogFragment instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  /**
   * Assigns without checks and replaces any storage helper set earlier.
   */
  public static void injectSharedStorageUtils(TosDialogFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  /**
   * Like the other setters, this writes the field directly and overwrites any earlier logger.
   */
  public static void injectLogger(TosDialogFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
