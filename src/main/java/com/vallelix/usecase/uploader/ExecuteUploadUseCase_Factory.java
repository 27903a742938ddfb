/*
 * Builds the RxJava-based ExecuteUploadUseCase from the file web service, a request-body factory,
 * the upload repository and two RxJava Schedulers. get() resolves all five providers at call time
 * and hands them to newInstance(), which calls the constructor. create() is the only way to obtain
 * the factory because its constructor is private.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.api.webservice.FileService;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class ExecuteUploadUseCase_Factory implements Provider<ExecuteUploadUseCase> {
  private final Provider<FileService> apiProvider;

  private final Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. The io
   * scheduler is the fourth argument and the upload scheduler the fifth, and swapping them in
   * create() would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> executeUploadSchedulerProvider;

  private ExecuteUploadUseCase_Factory(Provider<FileService> apiProvider,
      Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> executeUploadSchedulerProvider) {
    this.apiProvider = apiProvider;
    this.fileRequestBodyFactoryProvider = fileRequestBodyFactoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.executeUploadSchedulerProvider = executeUploadSchedulerProvider;
  }

  @Override
  public ExecuteUploadUseCase get() {
    // A new use case is built on every call, with the five values taken in constructor order.
    return newInstance(apiProvider.get(), fileRequestBodyFactoryProvider.get(), uploadRepositoryProvider.get(), ioSchedulerProvider.get(), executeUploadSchedulerProvider.get());
  }

  public static ExecuteUploadUseCase_Factory create(Provider<FileService> apiProvider,
      Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> executeUploadSchedulerProvider) {
    return new ExecuteUploadUseCase_Factory(apiProvider, fileRequestBodyFactoryProvider, uploadRepositoryProvider, ioSchedulerProvider, executeUploadSchedulerProvider);
  }

  public static ExecuteUploadUseCase newInstance(FileService api,
      FileRequestBodyFactory fileRequestBodyFactory, UploadRepository uploadRepository,
      Scheduler ioScheduler, Scheduler executeUploadScheduler) {
    return new ExecuteUploadUseCase(api, fileRequestBodyFactory, uploadRepository, ioScheduler, executeUploadScheduler);
  }
}
