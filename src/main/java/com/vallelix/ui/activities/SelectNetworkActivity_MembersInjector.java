/*
 * Dagger members injector for SelectNetworkActivity. It holds providers for the presenter,
 * NavigationService and SharedStorageUtils, and injectMembers takes a value from each and writes
 * the matching activity field in that order. The static inject helpers can also be called on their
 * own to set a single field.
 */
package com.vallelix.ui.activities;

import com.vallelix.service.NavigationService;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class SelectNetworkActivity_MembersInjector implements MembersInjector<SelectNetworkActivity> {
  private final Provider<SelectNetworkPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Private; instances come only from create, which takes the providers in the same order as the
   * fields.
   */
  private SelectNetworkActivity_MembersInjector(
      Provider<SelectNetworkPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<SelectNetworkActivity> create(
      Provider<SelectNetworkPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new SelectNetworkActivity_MembersInjector(presenterProvider, navigationServiceProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(SelectNetworkActivity instance) {
    // Every call fetches all three values anew, so injections share a value only when a provider
    // itself returns the same object.
    injectPresenter(instance, presenterProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * Each helper is marked with the fully qualified field it assigns; those fields must be visible
   * within the package for the direct assignment.
   */
  @InjectedFieldSignature("com.vallelix.ui.activities.SelectNetworkActivity.presenter")
  public static void injectPresenter(SelectNetworkActivity instance,
      SelectNetworkPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.vallelix.ui.activities.SelectNetworkActivity.navigationService")
  public static void injectNavigationService(SelectNetworkActivity instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  @InjectedFieldSignature("com.vallelix.ui.activities.SelectNetworkActivity.sharedStorageUtils")
  public static void injectSharedStorageUtils(SelectNetworkActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
