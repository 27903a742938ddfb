/*
 * Builds LegalNoticePresenter instances for Dagger from two providers, one for the legal-notice
 * use case and one for strings. create captures both providers, get takes one value from each, and
 * newInstance passes them in that order to the presenter's constructor.
 */
package com.vallelix.feature.legaldocuments;

import com.vallelix.feature.legaldocuments.usecase.GetLegalNoticeUseCase;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class LegalNoticePresenter_Factory implements Provider<LegalNoticePresenter> {
  private final Provider<GetLegalNoticeUseCase> getLegalNoticeUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private LegalNoticePresenter_Factory(
      Provider<GetLegalNoticeUseCase> getLegalNoticeUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.getLegalNoticeUseCaseProvider = getLegalNoticeUseCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public LegalNoticePresenter get() {
    // Each call constructs a new presenter; whether its two dependencies are shared between
    // presenters depends on how the providers given to create are scoped.
    return newInstance(getLegalNoticeUseCaseProvider.get(), stringProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static LegalNoticePresenter_Factory create(
      Provider<GetLegalNoticeUseCase> getLegalNoticeUseCaseProvider,
      Provider<StringProvider> stringProvider) {
    return new LegalNoticePresenter_Factory(getLegalNoticeUseCaseProvider, stringProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a presenter without going through
   * providers.
   */
  public static LegalNoticePresenter newInstance(GetLegalNoticeUseCase getLegalNoticeUseCase,
      StringProvider stringProvider) {
    return new LegalNoticePresenter(getLegalNoticeUseCase, stringProvider);
  }
}
