/*
 * Builds GlobalSearchDrilldownInteractor objects: create stores the delegate provider, and each
 * get call asks that provider for a delegate and passes it to newInstance, which calls the
 * interactor's constructor.
 */
package com.vallelix.feature.search.global.drilldown;

import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeInteractorDelegate;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSearchDrilldownInteractor_Factory implements Provider<GlobalSearchDrilldownInteractor> {
  private final Provider<GlobalSearchTypeInteractorDelegate> globalSearchTypeInteractorDelegateProvider;

  // Private, so instances come only from create.
  private GlobalSearchDrilldownInteractor_Factory(
      Provider<GlobalSearchTypeInteractorDelegate> globalSearchTypeInteractorDelegateProvider) {
    this.globalSearchTypeInteractorDelegateProvider = globalSearchTypeInteractorDelegateProvider;
  }

  @Override
  public GlobalSearchDrilldownInteractor get() {
    // Each call builds a new interactor; whether the delegate is shared across calls depends on
    // how its provider is bound.
    return newInstance(globalSearchTypeInteractorDelegateProvider.get());
  }

  public static GlobalSearchDrilldownInteractor_Factory create(
      Provider<GlobalSearchTypeInteractorDelegate> globalSearchTypeInteractorDelegateProvider) {
    return new GlobalSearchDrilldownInteractor_Factory(globalSearchTypeInteractorDelegateProvider);
  }

  // Lets callers build the interactor from a delegate they already have, without a provider.
  public static GlobalSearchDrilldownInteractor newInstance(
      GlobalSearchTypeInteractorDelegate globalSearchTypeInteractorDelegate) {
    return new GlobalSearchDrilldownInteractor(globalSearchTypeInteractorDelegate);
  }
}
