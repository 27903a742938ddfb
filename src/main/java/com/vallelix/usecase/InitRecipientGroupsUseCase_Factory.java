/*
 * Supplies InitRecipientGroupsUseCase instances for Dagger from a RecipientsHelper provider. get
 * resolves the helper on every call, and newInstance wraps it in a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.controller.recipient.RecipientsHelper;

import dagger.internal.Provider;

public final class InitRecipientGroupsUseCase_Factory implements Provider<InitRecipientGroupsUseCase> {
  private final Provider<RecipientsHelper> recipientsHelperProvider;

  private InitRecipientGroupsUseCase_Factory(
      Provider<RecipientsHelper> recipientsHelperProvider) {
    this.recipientsHelperProvider = recipientsHelperProvider;
  }

  @Override
  public InitRecipientGroupsUseCase get() {
    return newInstance(recipientsHelperProvider.get());
  }

  public static InitRecipientGroupsUseCase_Factory create(
      Provider<RecipientsHelper> recipientsHelperProvider) {
    return new InitRecipientGroupsUseCase_Factory(recipientsHelperProvider);
  }

  /**
   * Takes the helper directly, so callers that already hold one can build the use case without
   * going through providers.
   */
  public static InitRecipientGroupsUseCase newInstance(RecipientsHelper recipientsHelper) {
    return new InitRecipientGroupsUseCase(recipientsHelper);
  }
}
