/*
 * Adapts the module's provideAppUpdateManager method to a Provider of AppUpdateManager, taking the
 * Context from the stored provider on each get call.
 */
package com.vallelix.feature.updating;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUpdateModule_Companion_ProvideAppUpdateManagerFactory implements Provider<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  private AppUpdateModule_Companion_ProvideAppUpdateManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(contextProvider.get());
  }

  public static AppUpdateModule_Companion_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppUpdateModule_Companion_ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null AppUpdateManager, and a non-null result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.provideAppUpdateManager(context));
  }
}
