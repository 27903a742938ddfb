/*
 * Supplies DownloadFileUseCaseCo instances that combine an Android Context, SharedStorageUtils and
 * a CheckIsInternalUrlUseCase. create keeps the three providers. get resolves the Context first,
 * then the storage utilities, then the URL check, and newInstance passes them to the constructor.
 */
package com.vallelix.usecase;

import android.content.Context;

import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class DownloadFileUseCaseCo_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Resolving this provider yields a CheckIsInternalUrlUseCase, which
   * CheckIsInternalUrlUseCase_Factory.newInstance builds from an environment, a database handler
   * and a logger.
   */
  private final Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider;

  private DownloadFileUseCaseCo_Factory(Provider<Context> contextProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.checkIsInternalUrlUseCaseProvider = checkIsInternalUrlUseCaseProvider;
  }

  @Override
  public DownloadFileUseCaseCo get() {
    return newInstance(contextProvider.get(), sharedStorageUtilsProvider.get(), checkIsInternalUrlUseCaseProvider.get());
  }

  public static DownloadFileUseCaseCo_Factory create(Provider<Context> contextProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider) {
    return new DownloadFileUseCaseCo_Factory(contextProvider, sharedStorageUtilsProvider, checkIsInternalUrlUseCaseProvider);
  }

  public static DownloadFileUseCaseCo newInstance(Context context,
      SharedStorageUtils sharedStorageUtils,
      CheckIsInternalUrlUseCase checkIsInternalUrlUseCase) {
    return new DownloadFileUseCaseCo(context, sharedStorageUtils, checkIsInternalUrlUseCase);
  }
}
