/*
 * Creates DefaultRecipientHelper objects from a Context provider and a GetNetworkUseCase provider.
 * Each get resolves both providers and builds a new helper through newInstance, which can also be
 * called directly.
 */
package com.vallelix.controller.recipient;

import android.content.Context;

import com.vallelix.usecase.GetNetworkUseCase;

import dagger.internal.Provider;

public final class DefaultRecipientHelper_Factory implements Provider<DefaultRecipientHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private DefaultRecipientHelper_Factory(Provider<Context> contextProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
  }

  @Override
  public DefaultRecipientHelper get() {
    // The context is resolved first and the network use case second, matching the constructor's
    // parameter order.
    return newInstance(contextProvider.get(), getNetworkUseCaseProvider.get());
  }

  public static DefaultRecipientHelper_Factory create(Provider<Context> contextProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider) {
    return new DefaultRecipientHelper_Factory(contextProvider, getNetworkUseCaseProvider);
  }

  public static DefaultRecipientHelper newInstance(Context context,
      GetNetworkUseCase getNetworkUseCase) {
    return new DefaultRecipientHelper(context, getNetworkUseCase);
  }
}
