/*
 * Supplies AutoTranslationBannerViewModel instances: create holds the interactor provider, and
 * each get call takes an interactor from it and passes it to the view model constructor through
 * newInstance.
 */
package com.vallelix.feature.translation.banner;

import dagger.internal.Provider;

public final class AutoTranslationBannerViewModel_Factory implements Provider<AutoTranslationBannerViewModel> {
  private final Provider<AutoTranslationBannerInteractor> interactorProvider;

  private AutoTranslationBannerViewModel_Factory(
      Provider<AutoTranslationBannerInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AutoTranslationBannerViewModel get() {
    // A new view model is built on every call, and whether the interactor is shared depends on its
    // provider.
    return newInstance(interactorProvider.get());
  }

  public static AutoTranslationBannerViewModel_Factory create(
      Provider<AutoTranslationBannerInteractor> interactorProvider) {
    return new AutoTranslationBannerViewModel_Factory(interactorProvider);
  }

  public static AutoTranslationBannerViewModel newInstance(
      AutoTranslationBannerInteractor interactor) {
    return new AutoTranslationBannerViewModel(interactor);
  }
}
