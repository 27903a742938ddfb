/*
 * Builds TermsOfUsePresenter instances for Dagger from three providers: the get and accept
 * terms-and-conditions use cases and the string provider. create captures them, get takes one
 * value from each, and newInstance passes the three values to the presenter's constructor.
 * TermsOfUseViewModel_Factory uses the same get-terms and string providers but does not take the
 * accept use case.
 */
package com.vallelix.feature.legaldocuments;

import com.vallelix.feature.legaldocuments.usecase.AcceptTermsAndConditionsUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class TermsOfUsePresenter_Factory implements Provider<TermsOfUsePresenter> {
  private final Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider;

  private final Provider<AcceptTermsAndConditionsUseCase> acceptTermsUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private TermsOfUsePresenter_Factory(
      Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<AcceptTermsAndConditionsUseCase> acceptTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
    this.acceptTermsUseCaseProvider = acceptTermsUseCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TermsOfUsePresenter get() {
    // Values are taken in the order get use case, accept use case, strings, and a new presenter is
    // constructed on every call.
    return newInstance(getTermsUseCaseProvider.get(), acceptTermsUseCaseProvider.get(), stringProvider.get());
  }

  /**
   * The constructor is private, so factories are created only through this method.
   */
  public static TermsOfUsePresenter_Factory create(
      Provider<GetTermsAndConditionsUseCase> getTermsUseCaseProvider,
      Provider<AcceptTermsAndConditionsUseCase> acceptTermsUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    return new TermsOfUsePresenter_Factory(getTermsUseCaseProvider, acceptTermsUseCaseProvider, stringProvider);
  }

  /**
   * Lets a caller with all three dependencies already at hand build a presenter without providers.
   */
  public static TermsOfUsePresenter newInstance(GetTermsAndConditionsUseCase getTermsUseCase,
      AcceptTermsAndConditionsUseCase acceptTermsUseCase, StringProvider stringProvider) {
    return new TermsOfUsePresenter(getTermsUseCase, acceptTermsUseCase, stringProvider);
  }
}
