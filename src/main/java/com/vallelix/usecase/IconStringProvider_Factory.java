/*
 * Supplies IconStringProvider instances for Dagger from an Android Context provider. get resolves
 * the Context on each call, and newInstance passes it to the constructor.
 */
package com.vallelix.usecase;

import android.content.Context;

import dagger.internal.Provider;

public final class IconStringProvider_Factory implements Provider<IconStringProvider> {
  private final Provider<Context> contextProvider;

  private IconStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconStringProvider get() {
    // The binding decides which Context arrives here; this factory does not.
    return newInstance(contextProvider.get());
  }

  public static IconStringProvider_Factory create(Provider<Context> contextProvider) {
    return new IconStringProvider_Factory(contextProvider);
  }

  public static IconStringProvider newInstance(Context context) {
    return new IconStringProvider(context);
  }
}
