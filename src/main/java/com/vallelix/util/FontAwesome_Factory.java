/*
 * Supplies FontAwesome objects for dependency injection. create only wraps a Context provider;
 * each get() call pulls a Context from it and builds a new FontAwesome through newInstance, with
 * nothing cached between calls.
 */
package com.vallelix.util;

import android.content.Context;

import dagger.internal.Provider;

public final class FontAwesome_Factory implements Provider<FontAwesome> {
  private final Provider<Context> contextProvider;

  private FontAwesome_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FontAwesome get() {
    return newInstance(contextProvider.get());
  }

  public static FontAwesome_Factory create(Provider<Context> contextProvider) {
    return new FontAwesome_Factory(contextProvider);
  }

  public static FontAwesome newInstance(Context context) {
    return new FontAwesome(context);
  }
}
