/*
 * Builds the coroutine-based ExecuteUploadUseCaseCo from four providers: the file web service, a
 * request-body factory, the upload repository and a coroutine dispatcher. Nothing is resolved
 * until get(), which forwards all four values to newInstance(), the one place the constructor is
 * called. create() is the only way to obtain the factory because its constructor is private.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.api.webservice.FileService;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExecuteUploadUseCaseCo_Factory implements Provider<ExecuteUploadUseCaseCo> {
  private final Provider<FileService> apiProvider;

  private final Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * Whatever dispatcher this provider yields is passed unchanged to the use case; this factory
   * does not pick a thread pool itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ExecuteUploadUseCaseCo_Factory(Provider<FileService> apiProvider,
      Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.fileRequestBodyFactoryProvider = fileRequestBodyFactoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ExecuteUploadUseCaseCo get() {
    // Providers are resolved in parameter order on each call, so a provider that throws stops
    // construction before any later one is asked.
    return newInstance(apiProvider.get(), fileRequestBodyFactoryProvider.get(), uploadRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ExecuteUploadUseCaseCo_Factory create(Provider<FileService> apiProvider,
      Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ExecuteUploadUseCaseCo_Factory(apiProvider, fileRequestBodyFactoryProvider, uploadRepositoryProvider, ioDispatcherProvider);
  }

  public static ExecuteUploadUseCaseCo newInstance(FileService api,
      FileRequestBodyFactory fileRequestBodyFactory, UploadRepository uploadRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ExecuteUploadUseCaseCo(api, fileRequestBodyFactory, uploadRepository, ioDispatcher);
  }
}
