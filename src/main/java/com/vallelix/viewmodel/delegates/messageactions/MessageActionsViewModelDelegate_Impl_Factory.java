/*
 * Supplies MessageActionsViewModelDelegate.Impl objects to Dagger from a single StringProvider
 * dependency, which is resolved anew on each get call.
 */
package com.vallelix.viewmodel.delegates.messageactions;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class MessageActionsViewModelDelegate_Impl_Factory implements Provider<MessageActionsViewModelDelegate.Impl> {
  private final Provider<StringProvider> stringProvider;

  private MessageActionsViewModelDelegate_Impl_Factory(
      Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public MessageActionsViewModelDelegate.Impl get() {
    // Each call creates a fresh Impl. The StringProvider it receives is whatever the Provider
    // returns at that moment.
    return newInstance(stringProvider.get());
  }

  public static MessageActionsViewModelDelegate_Impl_Factory create(
      Provider<StringProvider> stringProvider) {
    return new MessageActionsViewModelDelegate_Impl_Factory(stringProvider);
  }

  /**
   * Public so an Impl can be built from a ready StringProvider without going through a Provider.
   */
  public static MessageActionsViewModelDelegate.Impl newInstance(StringProvider stringProvider) {
    return new MessageActionsViewModelDelegate.Impl(stringProvider);
  }
}
