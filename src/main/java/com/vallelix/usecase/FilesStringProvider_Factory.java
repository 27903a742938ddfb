/*
 * Produces FilesStringProvider objects from an Android Context provider; create keeps the provider
 * and each get() fetches the Context and constructs a new FilesStringProvider.
 */
package com.vallelix.usecase;

import android.content.Context;

import dagger.internal.Provider;

public final class FilesStringProvider_Factory implements Provider<FilesStringProvider> {
  private final Provider<Context> contextProvider;

  private FilesStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilesStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static FilesStringProvider_Factory create(Provider<Context> contextProvider) {
    return new FilesStringProvider_Factory(contextProvider);
  }

  /**
   * Builds one directly from a Context the caller already has, without going through a provider.
   */
  public static FilesStringProvider newInstance(Context context) {
    return new FilesStringProvider(context);
  }
}
