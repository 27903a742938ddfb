/*
 * Builds CancelUploadUseCaseCo from an UploadRepository provider, resolving the repository only
 * when get() runs and passing it to newInstance(), which constructs a new use case on every call;
 * create() is the public entry because the constructor is private.
 */
package com.vallelix.usecase.uploader;

import dagger.internal.Provider;

public final class CancelUploadUseCaseCo_Factory implements Provider<CancelUploadUseCaseCo> {
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private CancelUploadUseCaseCo_Factory(Provider<UploadRepository> uploadRepositoryProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public CancelUploadUseCaseCo get() {
    return newInstance(uploadRepositoryProvider.get());
  }

  public static CancelUploadUseCaseCo_Factory create(
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new CancelUploadUseCaseCo_Factory(uploadRepositoryProvider);
  }

  public static CancelUploadUseCaseCo newInstance(UploadRepository uploadRepository) {
    return new CancelUploadUseCaseCo(uploadRepository);
  }
}
