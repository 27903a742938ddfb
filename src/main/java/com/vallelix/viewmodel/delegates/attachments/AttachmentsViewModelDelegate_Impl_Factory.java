/*
 * Creates AttachmentsViewModelDelegate.Impl instances from one StringProvider provider: create()
 * stores it, and each get() fetches a StringProvider for newInstance to pass to the constructor.
 */
package com.vallelix.viewmodel.delegates.attachments;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class AttachmentsViewModelDelegate_Impl_Factory implements Provider<AttachmentsViewModelDelegate.Impl> {
  private final Provider<StringProvider> stringProvider;

  private AttachmentsViewModelDelegate_Impl_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public AttachmentsViewModelDelegate.Impl get() {
    // A new Impl is built per call; whether the StringProvider is shared is up to the wrapped
    // provider.
    return newInstance(stringProvider.get());
  }

  public static AttachmentsViewModelDelegate_Impl_Factory create(
      Provider<StringProvider> stringProvider) {
    return new AttachmentsViewModelDelegate_Impl_Factory(stringProvider);
  }

  public static AttachmentsViewModelDelegate.Impl newInstance(StringProvider stringProvider) {
    return new AttachmentsViewModelDelegate.Impl(stringProvider);
  }
}
