/*
 * Supplies UploadsViewModelDelegate.Impl, whose only dependency is a FileHelper. Each get call
 * resolves that helper and constructs a new Impl.
 */
package com.vallelix.feature.uploads;

import com.vallelix.util.FileHelper;

import dagger.internal.Provider;

public final class UploadsViewModelDelegate_Impl_Factory implements Provider {
  private final Provider<FileHelper> fileHelperProvider;

  private UploadsViewModelDelegate_Impl_Factory(Provider<FileHelper> fileHelperProvider) {
    this.fileHelperProvider = fileHelperProvider;
  }

  /**
   * Resolves the FileHelper provider on every call, so each Impl receives whatever instance the
   * provider's binding yields at that moment.
   */
  @Override
  public UploadsViewModelDelegate.Impl get() {
    return new UploadsViewModelDelegate.Impl(fileHelperProvider.get());
  }

  public static UploadsViewModelDelegate_Impl_Factory create(
      Provider<FileHelper> fileHelperProvider) {
    return new UploadsViewModelDelegate_Impl_Factory(fileHelperProvider);
  }

  public static UploadsViewModelDelegate.Impl newInstance(FileHelper fileHelper) {
    return new UploadsViewModelDelegate.Impl(fileHelper);
  }
}
