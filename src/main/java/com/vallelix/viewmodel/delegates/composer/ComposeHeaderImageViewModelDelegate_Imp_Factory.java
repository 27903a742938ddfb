/*
 * Supplies instances of the nested class ComposeHeaderImageViewModelDelegate.Imp, each constructed
 * with a FileUtils value resolved from the stored provider at get() time.
 */
package com.vallelix.viewmodel.delegates.composer;

import com.vallelix.util.FileUtils;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComposeHeaderImageViewModelDelegate_Imp_Factory implements Provider<ComposeHeaderImageViewModelDelegate.Imp> {
  private final Provider<FileUtils> fileUtilsProvider;

  public ComposeHeaderImageViewModelDelegate_Imp_Factory(Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public ComposeHeaderImageViewModelDelegate.Imp get() {
    return newInstance(fileUtilsProvider.get());
  }

  public static ComposeHeaderImageViewModelDelegate_Imp_Factory create(
      Provider<FileUtils> fileUtilsProvider) {
    return new ComposeHeaderImageViewModelDelegate_Imp_Factory(fileUtilsProvider);
  }

  public static ComposeHeaderImageViewModelDelegate.Imp newInstance(FileUtils fileUtils) {
    // Imp is built through the qualified outer name with no enclosing instance, which means Imp is
    // a static nested type, so no outer object has to exist first.
    return new ComposeHeaderImageViewModelDelegate.Imp(fileUtils);
  }
}
