/*
 * Supplies UserSettingsRepository instances through the Provider interface. create stores a
 * SettingsRepository provider, and each get call reads it and builds a new UserSettingsRepository
 * through newInstance.
 */
package com.vallelix.storage;

import com.vallelix.storage.repository.SettingsRepository;

import dagger.internal.Provider;

public final class UserSettingsRepository_Factory implements Provider {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private UserSettingsRepository_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UserSettingsRepository get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static UserSettingsRepository_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UserSettingsRepository_Factory(settingsRepositoryProvider);
  }

  /**
   * Builds the repository directly from a SettingsRepository the caller already holds, with no
   * provider involved.
   */
  public static UserSettingsRepository newInstance(SettingsRepository settingsRepository) {
    return new UserSettingsRepository(settingsRepository);
  }
}
