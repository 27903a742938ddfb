/*
 * Produces LockoutUiMapper objects from an Android Context provider. create only stores the
 * provider. get() reads the context once and passes it through newInstance to the mapper
 * constructor. Which Context is supplied is decided by the provider's binding.
 */
package com.vallelix.feature.activitycontrol;

import android.content.Context;

import dagger.internal.Provider;

public final class LockoutUiMapper_Factory implements Provider<LockoutUiMapper> {
  private final Provider<Context> contextProvider;

  private LockoutUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LockoutUiMapper get() {
    return newInstance(contextProvider.get());
  }

  public static LockoutUiMapper_Factory create(Provider<Context> contextProvider) {
    return new LockoutUiMapper_Factory(contextProvider);
  }

  public static LockoutUiMapper newInstance(Context context) {
    return new LockoutUiMapper(context);
  }
}
