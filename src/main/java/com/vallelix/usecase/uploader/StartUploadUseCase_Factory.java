/*
 * Builds the RxJava-based StartUploadUseCase from the upload repository, a MIME type helper and
 * the RxJava ExecuteUploadUseCase. get() resolves the three providers when called and forwards
 * them to newInstance(). create() is the only way to obtain the factory because its constructor is
 * private.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.util.helper.MimeTypeHelper;

import dagger.internal.Provider;

public final class StartUploadUseCase_Factory implements Provider<StartUploadUseCase> {
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<MimeTypeHelper> mimeTypeHelperProvider;

  /**
   * Typed to the RxJava ExecuteUploadUseCase rather than the coroutine variant, so this factory
   * pairs the start use case only with the Rx upload path.
   */
  private final Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider;

  private StartUploadUseCase_Factory(Provider<UploadRepository> uploadRepositoryProvider,
      Provider<MimeTypeHelper> mimeTypeHelperProvider,
      Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.mimeTypeHelperProvider = mimeTypeHelperProvider;
    this.executeUploadUseCaseProvider = executeUploadUseCaseProvider;
  }

  @Override
  public StartUploadUseCase get() {
    // Every call constructs a new StartUploadUseCase.
    return newInstance(uploadRepositoryProvider.get(), mimeTypeHelperProvider.get(), executeUploadUseCaseProvider.get());
  }

  public static StartUploadUseCase_Factory create(
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<MimeTypeHelper> mimeTypeHelperProvider,
      Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider) {
    return new StartUploadUseCase_Factory(uploadRepositoryProvider, mimeTypeHelperProvider, executeUploadUseCaseProvider);
  }

  public static StartUploadUseCase newInstance(UploadRepository uploadRepository,
      MimeTypeHelper mimeTypeHelper, ExecuteUploadUseCase executeUploadUseCase) {
    return new StartUploadUseCase(uploadRepository, mimeTypeHelper, executeUploadUseCase);
  }
}
