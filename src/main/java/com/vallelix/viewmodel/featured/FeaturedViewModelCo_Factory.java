/*
 * Supplies FeaturedViewModelCo instances from four providers: the featured interactor,
 * shared-storage utilities, a files string provider and a date utility. create captures the
 * providers. get resolves all four in declaration order on every call, and newInstance passes them
 * positionally to the view model constructor.
 */
package com.vallelix.viewmodel.featured;

import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class FeaturedViewModelCo_Factory implements Provider<FeaturedViewModelCo> {
  private final Provider<FeaturedInteractorCo> featuredInteractorProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it holds a Provider of
   * FilesStringProvider. get calls get on it like the rest.
   */
  private final Provider<FilesStringProvider> filesStringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private FeaturedViewModelCo_Factory(Provider<FeaturedInteractorCo> featuredInteractorProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FilesStringProvider> filesStringProvider, Provider<DateUtil> dateUtilProvider) {
    this.featuredInteractorProvider = featuredInteractorProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.filesStringProvider = filesStringProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public FeaturedViewModelCo get() {
    return newInstance(featuredInteractorProvider.get(), sharedStorageUtilsProvider.get(), filesStringProvider.get(), dateUtilProvider.get());
  }

  public static FeaturedViewModelCo_Factory create(
      Provider<FeaturedInteractorCo> featuredInteractorProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FilesStringProvider> filesStringProvider, Provider<DateUtil> dateUtilProvider) {
    return new FeaturedViewModelCo_Factory(featuredInteractorProvider, sharedStorageUtilsProvider, filesStringProvider, dateUtilProvider);
  }

  /**
   * Passes the four dependencies to the constructor in the same order get resolves them. Adding a
   * dependency means updating the fields, the constructor, create, get and this method together.
   */
  public static FeaturedViewModelCo newInstance(FeaturedInteractorCo featuredInteractor,
      SharedStorageUtils sharedStorageUtils, FilesStringProvider filesStringProvider,
      DateUtil dateUtil) {
    return new FeaturedViewModelCo(featuredInteractor, sharedStorageUtils, filesStringProvider, dateUtil);
  }
}
