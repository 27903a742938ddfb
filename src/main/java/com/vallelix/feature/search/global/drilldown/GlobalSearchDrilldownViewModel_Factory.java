/*
 * Builds GlobalSearchDrilldownViewModel objects. create keeps three providers, and each get call
 * resolves a UI mapper, a type view-model delegate and an interactor, then hands them in that
 * order to the view model's constructor through newInstance. The providers are read only inside
 * get, so creating this factory builds none of the view model's dependencies.
 */
package com.vallelix.feature.search.global.drilldown;

import com.vallelix.feature.search.global.GlobalSearchUiMapper;
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeViewModelDelegate;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSearchDrilldownViewModel_Factory implements Provider<GlobalSearchDrilldownViewModel> {
  private final Provider<GlobalSearchUiMapper> globalSearchUiMapperProvider;

  // The provider must supply GlobalSearchTypeViewModelDelegate.Imp specifically, matching the
  // constructor's parameter type.
  private final Provider<GlobalSearchTypeViewModelDelegate.Imp> globalSearchTypeViewModelDelegateProvider;

  private final Provider<GlobalSearchDrilldownInteractor> interactorProvider;

  private GlobalSearchDrilldownViewModel_Factory(
      Provider<GlobalSearchUiMapper> globalSearchUiMapperProvider,
      Provider<GlobalSearchTypeViewModelDelegate.Imp> globalSearchTypeViewModelDelegateProvider,
      Provider<GlobalSearchDrilldownInteractor> interactorProvider) {
    this.globalSearchUiMapperProvider = globalSearchUiMapperProvider;
    this.globalSearchTypeViewModelDelegateProvider = globalSearchTypeViewModelDelegateProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GlobalSearchDrilldownViewModel get() {
    // Arguments are evaluated left to right, so the mapper, the delegate and the interactor are
    // requested in that order; an exception from any of them stops the later requests, and no view
    // model is built.
    return newInstance(globalSearchUiMapperProvider.get(), globalSearchTypeViewModelDelegateProvider.get(), interactorProvider.get());
  }

  public static GlobalSearchDrilldownViewModel_Factory create(
      Provider<GlobalSearchUiMapper> globalSearchUiMapperProvider,
      Provider<GlobalSearchTypeViewModelDelegate.Imp> globalSearchTypeViewModelDelegateProvider,
      Provider<GlobalSearchDrilldownInteractor> interactorProvider) {
    return new GlobalSearchDrilldownViewModel_Factory(globalSearchUiMapperProvider, globalSearchTypeViewModelDelegateProvider, interactorProvider);
  }

  // Parameter order mirrors the view model constructor; the three types differ, so a reordering
  // fails to compile instead of mixing arguments up.
  public static GlobalSearchDrilldownViewModel newInstance(GlobalSearchUiMapper globalSearchUiMapper,
      GlobalSearchTypeViewModelDelegate.Imp globalSearchTypeViewModelDelegate,
      GlobalSearchDrilldownInteractor interactor) {
    return new GlobalSearchDrilldownViewModel(globalSearchUiMapper, globalSearchTypeViewModelDelegate, interactor);
  }
}
