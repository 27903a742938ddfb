/*
 * Builds TermsOfUseViewModel instances for Dagger from two providers, the get terms-and-conditions
 * use case and the string provider. create captures them, get takes one value from each, and
 * newInstance passes them to the view model's constructor. Unlike TermsOfUsePresenter_Factory, no
 * accept use case is supplied.
 */
package com.vallelix.feature.legaldocuments;

import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class TermsOfUseViewModel_Factory implements Provider<TermsOfUseViewModel> {
  private final Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private TermsOfUseViewModel_Factory(
      Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    // Each call yields a new view model; sharing of the use case and strings depends on how the
    // providers are scoped.
    return newInstance(getTermsUseCaseProvider.get(), stringProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(
      Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    return new TermsOfUseViewModel_Factory(getTermsUseCaseProvider, stringProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a view model directly.
   */
  public static TermsOfUseViewModel newInstance(GetTermsAndConditionsUseCase getTermsUseCase,
      StringProvider stringProvider) {
    return new TermsOfUseViewModel(getTermsUseCase, stringProvider);
  }
}
