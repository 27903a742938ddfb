/*
 * Sets the two injected fields of a LocaleChangeReceiver from stored providers. create wraps the
 * providers in an injector. injectMembers asks each provider for a value when it is called and
 * hands it to the matching static setter, which writes the receiver's field directly. Code that
 * already holds the values can call the static setters on their own.
 */
package com.vallelix.receiver;

import com.vallelix.usecase.TimezoneUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocaleChangeReceiver_MembersInjector implements MembersInjector<LocaleChangeReceiver> {
  private final Provider<TimezoneUseCase> timezoneUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private LocaleChangeReceiver_MembersInjector(Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.timezoneUseCaseProvider = timezoneUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  /**
   * Pulls a fresh value from each provider on every call, the time zone use case first and then
   * shared storage. Whether repeated calls share instances depends on how the providers are bound.
   */
  @Override
  public void injectMembers(LocaleChangeReceiver instance) {
    injectTimezoneUseCase(instance, timezoneUseCaseProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<LocaleChangeReceiver> create(
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new LocaleChangeReceiver_MembersInjector(timezoneUseCaseProvider, sharedStorageUtilsProvider);
  }

  /**
   * Injects the timezoneUseCase dependency into the given LocaleChangeReceiver.
   */
  public static void injectTimezoneUseCase(LocaleChangeReceiver instance,
      TimezoneUseCase timezoneUseCase) {
    instance.timezoneUseCase = timezoneUseCase;
  }

  /**
   * Injects the sharedStorageUtils dependency into the given LocaleChangeReceiver.
   */
  public static void injectSharedStorageUtils(LocaleChangeReceiver instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
