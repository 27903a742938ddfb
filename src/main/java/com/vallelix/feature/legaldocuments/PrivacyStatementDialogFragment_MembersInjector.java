/*
 * Sets two fields on a PrivacyStatementDialogFragment through Dagger's MembersInjector contract:
 * the accept-privacy-statement use case and the shared storage helper. create stores one provider
 * for each, and injectMembers takes a value from each provider and assigns it through the matching
 * static setter. A fragment therefore has both fields set by one injectMembers call, and the two
 * setters can also be called on their own.
 */
package com.vallelix.feature.legaldocuments;

import com.vallelix.feature.legaldocuments.usecase.AcceptPrivacyStatementUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PrivacyStatementDialogFragment_MembersInjector implements MembersInjector<PrivacyStatementDialogFragment> {
  private final Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private PrivacyStatementDialogFragment_MembersInjector(
      Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.acceptPrivacyStatementUseCaseProvider = acceptPrivacyStatementUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<PrivacyStatementDialogFragment> create(
      Provider<AcceptPrivacyStatementUseCase> acceptPrivacyStatementUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new PrivacyStatementDialogFragment_MembersInjector(acceptPrivacyStatementUseCaseProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(PrivacyStatementDialogFragment instance) {
    // The use case is assigned before the storage helper. Neither setter reads the other field, so
    // each assignment holds on its own.
    injectAcceptPrivacyStatementUseCase(instance, acceptPrivacyStatementUseCaseProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * Overwrites the field outright, so a second call replaces any earlier use case.
   */
  public static void injectAcceptPrivacyStatementUseCase(PrivacyStatementDialogFragment instance,
      AcceptPrivacyStatementUseCase acceptPrivacyStatementUseCase) {
    instance.acceptPrivacyStatementUseCase = acceptPrivacyStatementUseCase;
  }

  /**
   * Like the use-case setter, this assigns without checks and replaces any value set before.
   */
  public static void injectSharedStorageUtils(PrivacyStatementDialogFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
