/*
 * Builds FilesUiMapper instances for Dagger from a FilesStringProvider provider and a DateUtil
 * provider. get resolves both on each call and passes them to newInstance, so each call returns a
 * new mapper.
 */
package com.vallelix.feature.files.list;

import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class FilesUiMapper_Factory implements Provider<FilesUiMapper> {
  /**
   * Unlike the other field, this name lacks the Provider suffix, yet it holds a Dagger provider of
   * FilesStringProvider, not a FilesStringProvider itself.
   */
  private final Provider<FilesStringProvider> filesStringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private FilesUiMapper_Factory(Provider<FilesStringProvider> filesStringProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.filesStringProvider = filesStringProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public FilesUiMapper get() {
    return newInstance(filesStringProvider.get(), dateUtilProvider.get());
  }

  public static FilesUiMapper_Factory create(Provider<FilesStringProvider> filesStringProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new FilesUiMapper_Factory(filesStringProvider, dateUtilProvider);
  }

  public static FilesUiMapper newInstance(FilesStringProvider filesStringProvider,
      DateUtil dateUtil) {
    return new FilesUiMapper(filesStringProvider, dateUtil);
  }
}
