/*
 * Dagger members injector for SamlWebViewActivity. create stores providers for PushRegistrar and
 * SharedStorageUtils, and injectMembers sets the activity's pushRegistrar field and then its
 * sharedStorageUtils field from them.
 */
package com.vallelix.ui.activities;

import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class SamlWebViewActivity_MembersInjector implements MembersInjector<SamlWebViewActivity> {
  private final Provider<PushRegistrar> pushRegistrarProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Private; create is the only way to build one.
   */
  private SamlWebViewActivity_MembersInjector(Provider<PushRegistrar> pushRegistrarProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.pushRegistrarProvider = pushRegistrarProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<SamlWebViewActivity> create(
      Provider<PushRegistrar> pushRegistrarProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new SamlWebViewActivity_MembersInjector(pushRegistrarProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(SamlWebViewActivity instance) {
    // Both providers are asked again on every call, so each activity instance receives the values
    // they supply at its own injection.
    injectPushRegistrar(instance, pushRegistrarProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * The annotation names the fully qualified field written here; the assignment needs that field
   * to be visible within the package.
   */
  @InjectedFieldSignature("com.vallelix.ui.activities.SamlWebViewActivity.pushRegistrar")
  public static void injectPushRegistrar(SamlWebViewActivity instance,
      PushRegistrar pushRegistrar) {
    instance.pushRegistrar = pushRegistrar;
  }

  @InjectedFieldSignature("com.vallelix.ui.activities.SamlWebViewActivity.sharedStorageUtils")
  public static void injectSharedStorageUtils(SamlWebViewActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
