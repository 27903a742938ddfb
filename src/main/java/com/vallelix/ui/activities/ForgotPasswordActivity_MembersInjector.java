/*
 * Copies a UserRepository and a SharedStorageUtils into a ForgotPasswordActivity. create keeps one
 * provider for each, and injectMembers takes a value from both and assigns it through the static
 * setters, which also work alone.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed ForgotPasswordActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Private, so create is the only way to get an instance.
   */
  private ForgotPasswordActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Each provider is asked on every call, the repository first, so repeated injection replaces
    // both fields.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ForgotPasswordActivity_MembersInjector(userRepositoryProvider, sharedStorageUtilsProvider);
  }

  /**
   * A direct field assignment with no check on the value.
   */
  public static void injectUserRepository(ForgotPasswordActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSharedStorageUtils(ForgotPasswordActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
