/*
 * Builds PrivacyStatementPresenter instances for Dagger from four providers: the get and accept
 * privacy-statement use cases, the string provider and the shared storage helper. create captures
 * the providers, get takes one value from each, and newInstance hands the four values to the
 * presenter's constructor. The presenter and PrivacyStatementDialogFragment_MembersInjector both
 * take the accept use case and the storage helper, but whether they get the same instances depends
 * on how the supplied providers are scoped.
 */
package com.vallelix.feature.legaldocuments;

import com.vallelix.feature.legaldocuments.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.feature.legaldocuments.usecase.GetPrivacyStatementUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class PrivacyStatementPresenter_Factory implements Provider<PrivacyStatementPresenter> {
  private final Provider<GetPrivacyStatementUseCase> getPrivacyStatementUseCaseProvider;

  private final Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private PrivacyStatementPresenter_Factory(
      Provider<GetPrivacyStatementUseCase> getPrivacyStatementUseCaseProvider,
      Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.getPrivacyStatementUseCaseProvider = getPrivacyStatementUseCaseProvider;
    this.acceptPrivacyStatementUseCaseProvider = acceptPrivacyStatementUseCaseProvider;
    this.stringProvider = stringProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public PrivacyStatementPresenter get() {
    // The providers are queried in constructor-parameter order, and a new presenter is built on
    // every call even if every provider returns a shared instance.
    return newInstance(getPrivacyStatementUseCaseProvider.get(), acceptPrivacyStatementUseCaseProvider.get(), stringProvider.get(), sharedStorageUtilsProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private; the four providers must
   * be given in the order the fields expect.
   */
  public static PrivacyStatementPresenter_Factory create(
      Provider<GetPrivacyStatementUseCase> getPrivacyStatementUseCaseProvider,
      Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new PrivacyStatementPresenter_Factory(getPrivacyStatementUseCaseProvider, acceptPrivacyStatementUseCaseProvider, stringProvider, sharedStorageUtilsProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build a presenter without providers;
   * the argument order matches the constructor's.
   */
  public static PrivacyStatementPresenter newInstance(
      GetPrivacyStatementUseCase getPrivacyStatementUseCase,
      AcceptPrivacyStatementUseCase acceptPrivacyStatementUseCase, StringProvider stringProvider,
      SharedStorageUtils sharedStorageUtils) {
    return new PrivacyStatementPresenter(getPrivacyStatementUseCase, acceptPrivacyStatementUseCase, stringProvider, sharedStorageUtils);
  }
}
