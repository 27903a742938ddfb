/*
 * Assembles ComposeTaskInteractor objects from sixteen dependencies covering users, uploads,
 * tasks, tags, analytics, permissions, feature toggles, local storage and an IO coroutine
 * dispatcher. create stores one provider per dependency without calling any of them. get reads all
 * sixteen in a fixed order and passes the values to newInstance, which calls the interactor
 * constructor. Nothing is cached here, so each get returns a new interactor; whether the
 * dependencies themselves are shared across calls depends on the providers supplied.
 */
package com.vallelix.feature.tasks.compose;

import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.usecase.ComposeTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskUseCase;
import com.vallelix.feature.uploads.UploadsInteractorDelegate;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.tags.TagsRepository;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.uploader.CancelUploadUseCaseCo;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeTaskInteractor_Factory implements Provider<ComposeTaskInteractor> {
  /**
   * Each field below holds a provider rather than a value, so get asks for every dependency again
   * on each call instead of reusing one captured at construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<CancelUploadUseCaseCo> cancelUploadUseCaseProvider;

  private final Provider<ComposeTaskUseCase> composeTaskUseCaseProvider;

  private final Provider<UpdateTaskUseCase> updateTaskUseCaseProvider;

  private final Provider<GetUserUseCaseCo> getUserUseCaseProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider;

  private final Provider<LoadManageTaskPermissionsUseCase> loadManageTaskPermissionsUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  /**
   * ComposeTaskRepository has no import, so it is the class from this package, the same type that
   * ComposeTaskRepository_Factory builds.
   */
  private final Provider<ComposeTaskRepository> composeTaskRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider;

  /**
   * Named for IO, but the declared type is a plain CoroutineDispatcher; which dispatcher arrives
   * depends on the binding that supplies this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private: the sixteen providers can only come in through create, in this exact parameter order.
   */
  private ComposeTaskInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<CancelUploadUseCaseCo> cancelUploadUseCaseProvider,
      Provider<ComposeTaskUseCase> composeTaskUseCaseProvider,
      Provider<UpdateTaskUseCase> updateTaskUseCaseProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider,
      Provider<LoadManageTaskPermissionsUseCase> loadManageTaskPermissionsUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<ComposeTaskRepository> composeTaskRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each assignment only stores a provider reference, and no dependency is created in the
    // constructor, so building the factory does not trigger any of the sixteen bindings.
    this.userRepositoryProvider = userRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.cancelUploadUseCaseProvider = cancelUploadUseCaseProvider;
    this.composeTaskUseCaseProvider = composeTaskUseCaseProvider;
    this.updateTaskUseCaseProvider = updateTaskUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.fetchAndStoreTaskUseCaseProvider = fetchAndStoreTaskUseCaseProvider;
    this.loadManageTaskPermissionsUseCaseProvider = loadManageTaskPermissionsUseCaseProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.composeTaskRepositoryProvider = composeTaskRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.uploadsInteractorDelegateProvider = uploadsInteractorDelegateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ComposeTaskInteractor get() {
    // Every get resolves all sixteen providers left to right in constructor order. Each position
    // has its own declared type, so swapping two arguments is rejected by the compiler unless one
    // type is assignable to the other.
    return newInstance(userRepositoryProvider.get(), uploadRepositoryProvider.get(), taskRepositoryProvider.get(), cancelUploadUseCaseProvider.get(), composeTaskUseCaseProvider.get(), updateTaskUseCaseProvider.get(), getUserUseCaseProvider.get(), tagsRepositoryProvider.get(), analyticsWrapperProvider.get(), fetchAndStoreTaskUseCaseProvider.get(), loadManageTaskPermissionsUseCaseProvider.get(), featureToggleRepositoryCoProvider.get(), composeTaskRepositoryProvider.get(), sharedStorageUtilsProvider.get(), uploadsInteractorDelegateProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Entry point for the dependency graph; it returns the factory itself, not an interactor, so
   * nothing is resolved until get is called.
   */
  public static ComposeTaskInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<CancelUploadUseCaseCo> cancelUploadUseCaseProvider,
      Provider<ComposeTaskUseCase> composeTaskUseCaseProvider,
      Provider<UpdateTaskUseCase> updateTaskUseCaseProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider,
      Provider<LoadManageTaskPermissionsUseCase> loadManageTaskPermissionsUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<ComposeTaskRepository> composeTaskRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeTaskInteractor_Factory(userRepositoryProvider, uploadRepositoryProvider, taskRepositoryProvider, cancelUploadUseCaseProvider, composeTaskUseCaseProvider, updateTaskUseCaseProvider, getUserUseCaseProvider, tagsRepositoryProvider, analyticsWrapperProvider, fetchAndStoreTaskUseCaseProvider, loadManageTaskPermissionsUseCaseProvider, featureToggleRepositoryCoProvider, composeTaskRepositoryProvider, sharedStorageUtilsProvider, uploadsInteractorDelegateProvider, ioDispatcherProvider);
  }

  /**
   * Builds an interactor directly from ready values, bypassing providers; the parameter list
   * mirrors the ComposeTaskInteractor constructor one to one.
   */
  public static ComposeTaskInteractor newInstance(UserRepository userRepository,
      UploadRepository uploadRepository, TaskRepository taskRepository,
      CancelUploadUseCaseCo cancelUploadUseCase, ComposeTaskUseCase composeTaskUseCase,
      UpdateTaskUseCase updateTaskUseCase, GetUserUseCaseCo getUserUseCase,
      TagsRepository tagsRepository, AnalyticsWrapper analyticsWrapper,
      FetchAndStoreTaskUseCase fetchAndStoreTaskUseCase,
      LoadManageTaskPermissionsUseCase loadManageTaskPermissionsUseCase,
      FeatureToggleRepositoryCo featureToggleRepositoryCo,
      ComposeTaskRepository composeTaskRepository, SharedStorageUtils sharedStorageUtils,
      UploadsInteractorDelegate uploadsInteractorDelegate, CoroutineDispatcher ioDispatcher) {
    // The other fifteen values are passed in the order they were declared as fields, with the IO
    // dispatcher last.
    return new ComposeTaskInteractor(userRepository, uploadRepository, taskRepository, cancelUploadUseCase, composeTaskUseCase, updateTaskUseCase, getUserUseCase, tagsRepository, analyticsWrapper, fetchAndStoreTaskUseCase, loadManageTaskPermissionsUseCase, featureToggleRepositoryCo, composeTaskRepository, sharedStorageUtils, uploadsInteractorDelegate, ioDispatcher);
  }
}
