/*
 * Wraps a provider of an Android Context and turns each get into a new CheckPermissionsUseCase,
 * built around whatever Context that provider returns at that moment.
 */
package com.vallelix.usecase;

import android.content.Context;

import dagger.internal.Provider;

public final class CheckPermissionsUseCase_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private CheckPermissionsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckPermissionsUseCase get() {
    // The Context is resolved here rather than in the constructor, so it is not fetched until a
    // use case is requested.
    return newInstance(contextProvider.get());
  }

  public static CheckPermissionsUseCase_Factory create(Provider<Context> contextProvider) {
    return new CheckPermissionsUseCase_Factory(contextProvider);
  }

  public static CheckPermissionsUseCase newInstance(Context context) {
    return new CheckPermissionsUseCase(context);
  }
}
