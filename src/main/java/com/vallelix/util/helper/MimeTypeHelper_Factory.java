/*
 * Builds MimeTypeHelper objects from a Context: create wraps a Context provider, and each get call
 * pulls one Context and constructs a new helper through newInstance.
 */
package com.vallelix.util.helper;

import android.content.Context;

import dagger.internal.Provider;

public final class MimeTypeHelper_Factory implements Provider<MimeTypeHelper> {
  private final Provider<Context> contextProvider;

  private MimeTypeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MimeTypeHelper get() {
    // A null contextProvider is not rejected by create; it surfaces here as a
    // NullPointerException.
    return newInstance(contextProvider.get());
  }

  public static MimeTypeHelper_Factory create(Provider<Context> contextProvider) {
    return new MimeTypeHelper_Factory(contextProvider);
  }

  public static MimeTypeHelper newInstance(Context context) {
    return new MimeTypeHelper(context);
  }
}
