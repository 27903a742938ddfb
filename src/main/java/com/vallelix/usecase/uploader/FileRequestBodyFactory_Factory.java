/*
 * Produces FileRequestBodyFactory instances from an Android Context provider: get() resolves the
 * Context when called and passes it to newInstance(), which constructs a new factory each time;
 * create() exists because the constructor is private.
 */
package com.vallelix.usecase.uploader;

import android.content.Context;

import dagger.internal.Provider;

public final class FileRequestBodyFactory_Factory implements Provider<FileRequestBodyFactory> {
  private final Provider<Context> contextProvider;

  private FileRequestBodyFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRequestBodyFactory get() {
    return newInstance(contextProvider.get());
  }

  public static FileRequestBodyFactory_Factory create(Provider<Context> contextProvider) {
    return new FileRequestBodyFactory_Factory(contextProvider);
  }

  public static FileRequestBodyFactory newInstance(Context context) {
    return new FileRequestBodyFactory(context);
  }
}
