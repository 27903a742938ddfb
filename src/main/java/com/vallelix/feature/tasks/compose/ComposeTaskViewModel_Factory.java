/*
 * Builds ComposeTaskViewModel instances for the dependency graph. It takes one value from each of
 * six held providers and passes them, in constructor order, to the view model's constructor. The
 * graph gets the factory through create, keeps it, and calls get whenever it needs a view model.
 * newInstance builds one directly from ready values without any providers.
 */
package com.vallelix.feature.tasks.compose;

import com.vallelix.feature.tasks.data.TaskUiMapper;
import com.vallelix.feature.uploads.UploadsViewModelDelegate;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

/**
 * The six providers are fixed at construction and are not null-checked here, so a null provider
 * fails only when get runs.
 */
public final class ComposeTaskViewModel_Factory implements Provider<ComposeTaskViewModel> {
  private final Provider<ComposeTaskInteractor> interactorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private final Provider<TaskUiMapper> taskUiMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider;

  /**
   * Private, so create is the only way to build this factory.
   */
  private ComposeTaskViewModel_Factory(Provider<ComposeTaskInteractor> interactorProvider,
      Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<TaskUiMapper> taskUiMapperProvider, Provider<Logger> loggerProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.attachmentUiMappersProvider = attachmentUiMappersProvider;
    this.taskUiMapperProvider = taskUiMapperProvider;
    this.loggerProvider = loggerProvider;
    this.uploadsViewModelDelegateProvider = uploadsViewModelDelegateProvider;
  }

  @Override
  public ComposeTaskViewModel get() {
    // Providers are asked left to right on every call, and the factory keeps no instance, so each
    // get constructs a new view model. If one provider throws, the providers after it are not
    // queried and nothing is built.
    return newInstance(interactorProvider.get(), stringProvider.get(), attachmentUiMappersProvider.get(), taskUiMapperProvider.get(), loggerProvider.get(), uploadsViewModelDelegateProvider.get());
  }

  public static ComposeTaskViewModel_Factory create(
      Provider<ComposeTaskInteractor> interactorProvider,
      Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<TaskUiMapper> taskUiMapperProvider, Provider<Logger> loggerProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider) {
    return new ComposeTaskViewModel_Factory(interactorProvider, stringProvider, attachmentUiMappersProvider, taskUiMapperProvider, loggerProvider, uploadsViewModelDelegateProvider);
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor, so it works with
   * values obtained from anywhere, not only from the graph.
   */
  public static ComposeTaskViewModel newInstance(ComposeTaskInteractor interactor,
      StringProvider stringProvider, AttachmentUiMappers attachmentUiMappers,
      TaskUiMapper taskUiMapper, Logger logger,
      UploadsViewModelDelegate.Impl uploadsViewModelDelegate) {
    return new ComposeTaskViewModel(interactor, stringProvider, attachmentUiMappers, taskUiMapper, logger, uploadsViewModelDelegate);
  }
}
