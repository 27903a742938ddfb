/*
 * Dagger members injector for SamlLoginActivity. create stores providers for AuthRepository and
 * SharedStorageUtils, and injectMembers assigns a value from each to the activity's fields,
 * authRepository first and sharedStorageUtils second.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class SamlLoginActivity_MembersInjector implements MembersInjector<SamlLoginActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Private, so instances come only from create.
   */
  private SamlLoginActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<SamlLoginActivity> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new SamlLoginActivity_MembersInjector(authRepositoryProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(SamlLoginActivity instance) {
    // Both providers are asked again on every call, so each activity instance gets the values
    // resolved at its own injection.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this helper writes; the field must be
   * non-private for this same-package assignment to compile.
   */
  @InjectedFieldSignature("com.vallelix.ui.activities.SamlLoginActivity.authRepository")
  public static void injectAuthRepository(SamlLoginActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("com.vallelix.ui.activities.SamlLoginActivity.sharedStorageUtils")
  public static void injectSharedStorageUtils(SamlLoginActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
