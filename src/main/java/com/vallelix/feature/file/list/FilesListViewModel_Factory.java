/*
 * Supplies FilesListViewModel objects through Dagger's Provider interface. The four providers, one
 * per constructor argument, are held from create. Each get() reads all four and passes the values
 * to newInstance, which invokes the constructor directly. Callers that already hold the four
 * objects can use newInstance and skip the providers.
 */
package com.vallelix.feature.file.list;

import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilesListViewModel_Factory implements Provider<FilesListViewModel> {
  private final Provider<FilesListInteractor> interactorProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FilesStringProvider> filesStringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  // Private, so instances come only from create.
  private FilesListViewModel_Factory(Provider<FilesListInteractor> interactorProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FilesStringProvider> filesStringProvider, Provider<DateUtil> dateUtilProvider) {
    this.interactorProvider = interactorProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.filesStringProvider = filesStringProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public FilesListViewModel get() {
    // Order matches the constructor: interactor, shared storage utilities, string provider, then
    // date utility. If any provider fails here, the whole get() fails and no view model is built.
    return newInstance(interactorProvider.get(), sharedStorageUtilsProvider.get(), filesStringProvider.get(), dateUtilProvider.get());
  }

  public static FilesListViewModel_Factory create(Provider<FilesListInteractor> interactorProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FilesStringProvider> filesStringProvider, Provider<DateUtil> dateUtilProvider) {
    return new FilesListViewModel_Factory(interactorProvider, sharedStorageUtilsProvider, filesStringProvider, dateUtilProvider);
  }

  public static FilesListViewModel newInstance(FilesListInteractor interactor,
      SharedStorageUtils sharedStorageUtils, FilesStringProvider filesStringProvider,
      DateUtil dateUtil) {
    return new FilesListViewModel(interactor, sharedStorageUtils, filesStringProvider, dateUtil);
  }
}
