/*
 * Builds the coroutine-based StartUploadUseCaseCo from the upload repository, a MIME type helper,
 * the execute-upload use case, a file helper and a coroutine dispatcher. get() resolves the five
 * providers at call time and passes them to newInstance(), the one place the constructor runs.
 * create() is the only way to obtain the factory because its constructor is private.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.util.FileHelper;
import com.vallelix.util.helper.MimeTypeHelper;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StartUploadUseCaseCo_Factory implements Provider<StartUploadUseCaseCo> {
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<MimeTypeHelper> mimeTypeHelperProvider;

  /**
   * This dependency is itself a use case, so obtaining a StartUploadUseCaseCo also obtains an
   * ExecuteUploadUseCaseCo from this provider before construction.
   */
  private final Provider<ExecuteUploadUseCaseCo> executeUploadUseCaseProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Passed straight through to the use case; this factory does not choose the dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private StartUploadUseCaseCo_Factory(Provider<UploadRepository> uploadRepositoryProvider,
      Provider<MimeTypeHelper> mimeTypeHelperProvider,
      Provider<ExecuteUploadUseCaseCo> executeUploadUseCaseProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.mimeTypeHelperProvider = mimeTypeHelperProvider;
    this.executeUploadUseCaseProvider = executeUploadUseCaseProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StartUploadUseCaseCo get() {
    // All five providers are asked in constructor order on every call, and a new
    // StartUploadUseCaseCo is built each time.
    return newInstance(uploadRepositoryProvider.get(), mimeTypeHelperProvider.get(), executeUploadUseCaseProvider.get(), fileHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static StartUploadUseCaseCo_Factory create(
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<MimeTypeHelper> mimeTypeHelperProvider,
      Provider<ExecuteUploadUseCaseCo> executeUploadUseCaseProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StartUploadUseCaseCo_Factory(uploadRepositoryProvider, mimeTypeHelperProvider, executeUploadUseCaseProvider, fileHelperProvider, ioDispatcherProvider);
  }

  public static StartUploadUseCaseCo newInstance(UploadRepository uploadRepository,
      MimeTypeHelper mimeTypeHelper, ExecuteUploadUseCaseCo executeUploadUseCase,
      FileHelper fileHelper, CoroutineDispatcher ioDispatcher) {
    return new StartUploadUseCaseCo(uploadRepository, mimeTypeHelper, executeUploadUseCase, fileHelper, ioDispatcher);
  }
}
