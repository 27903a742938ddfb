/*
 * Produces GroupSelectionStringProvider objects for Dagger by combining a general StringProvider
 * with a RecipientsStringProvider. create keeps both providers. Each get() resolves them in that
 * order and calls newInstance, which invokes the constructor.
 */
package com.vallelix.feature.groupselection.util;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class GroupSelectionStringProvider_Factory implements Provider {
  private final Provider<StringProvider> stringProvider;

  private final Provider<RecipientsStringProvider> recipientsStringProvider;

  private GroupSelectionStringProvider_Factory(Provider<StringProvider> stringProvider,
      Provider<RecipientsStringProvider> recipientsStringProvider) {
    this.stringProvider = stringProvider;
    this.recipientsStringProvider = recipientsStringProvider;
  }

  @Override
  public GroupSelectionStringProvider get() {
    return newInstance(stringProvider.get(), recipientsStringProvider.get());
  }

  public static GroupSelectionStringProvider_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<RecipientsStringProvider> recipientsStringProvider) {
    return new GroupSelectionStringProvider_Factory(stringProvider, recipientsStringProvider);
  }

  /**
   * Direct construction path for callers that already hold both string helpers, skipping the
   * provider lookup.
   */
  public static GroupSelectionStringProvider newInstance(StringProvider stringProvider,
      RecipientsStringProvider recipientsStringProvider) {
    return new GroupSelectionStringProvider(stringProvider, recipientsStringProvider);
  }
}
