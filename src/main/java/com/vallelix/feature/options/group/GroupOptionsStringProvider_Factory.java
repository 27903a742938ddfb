/*
 * Supplies GroupOptionsStringProvider objects that each wrap an Android Context. create keeps the
 * Context provider, which is queried only inside get, once per call.
 */
package com.vallelix.feature.options.group;

import android.content.Context;

import dagger.internal.Provider;

public final class GroupOptionsStringProvider_Factory implements Provider<GroupOptionsStringProvider> {
  private final Provider<Context> contextProvider;

  private GroupOptionsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupOptionsStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static GroupOptionsStringProvider_Factory create(Provider<Context> contextProvider) {
    return new GroupOptionsStringProvider_Factory(contextProvider);
  }

  public static GroupOptionsStringProvider newInstance(Context context) {
    return new GroupOptionsStringProvider(context);
  }
}
