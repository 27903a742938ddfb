/*
 * Builds FilesScreenInteractor instances for Dagger from five dependency providers: the network
 * repository, the group repository, the files repository, the group-types use case and an I/O
 * coroutine dispatcher. create wraps the providers in a factory. get pulls one value from each
 * provider on every call and passes them to newInstance, which calls the interactor constructor
 * directly. The providers stay the same for the factory's lifetime, so each get yields a new
 * interactor built from whatever the providers return at that moment.
 */
package com.vallelix.feature.files;

import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetGroupTypesUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FilesScreenInteractor_Factory implements Provider<FilesScreenInteractor> {
  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<FilesRepository> fileRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only through create; the arguments are stored as given, with no
   * null checks.
   */
  private FilesScreenInteractor_Factory(Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FilesRepository> fileRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FilesScreenInteractor get() {
    // The argument order must match the FilesScreenInteractor constructor's parameter order, and
    // Java evaluates the five provider lookups left to right on each call.
    return newInstance(networkRepositoryProvider.get(), groupRepositoryProvider.get(), fileRepositoryProvider.get(), getGroupTypesUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static FilesScreenInteractor_Factory create(
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FilesRepository> fileRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FilesScreenInteractor_Factory(networkRepositoryProvider, groupRepositoryProvider, fileRepositoryProvider, getGroupTypesUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the five
   * dependencies.
   */
  public static FilesScreenInteractor newInstance(NetworkRepositoryCo networkRepository,
      GroupRepository groupRepository, FilesRepository fileRepository,
      GetGroupTypesUseCase getGroupTypesUseCase, CoroutineDispatcher ioDispatcher) {
    return new FilesScreenInteractor(networkRepository, groupRepository, fileRepository, getGroupTypesUseCase, ioDispatcher);
  }
}
