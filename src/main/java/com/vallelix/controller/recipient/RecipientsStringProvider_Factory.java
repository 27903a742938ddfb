/*
 * Creates RecipientsStringProvider objects from a Context provider; each get resolves the context
 * and calls newInstance, which builds a new provider and can also be called directly.
 */
package com.vallelix.controller.recipient;

import android.content.Context;

import dagger.internal.Provider;

public final class RecipientsStringProvider_Factory implements Provider<RecipientsStringProvider> {
  private final Provider<Context> contextProvider;

  private RecipientsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecipientsStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static RecipientsStringProvider_Factory create(Provider<Context> contextProvider) {
    return new RecipientsStringProvider_Factory(contextProvider);
  }

  public static RecipientsStringProvider newInstance(Context context) {
    return new RecipientsStringProvider(context);
  }
}
