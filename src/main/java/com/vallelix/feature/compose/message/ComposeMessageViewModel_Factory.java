/*
 * Creates ComposeMessageViewModel objects from twelve dependencies, among them an interactor, two
 * RxJava schedulers, mappers, a Markwon instance, and upload and composer bar delegate
 * implementations. create stores the providers, get resolves every one and passes the values to
 * newInstance, and newInstance invokes the view model constructor. Each get call yields a new view
 * model.
 */
package com.vallelix.feature.compose.message;

import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate;
import com.vallelix.feature.uploads.UploadsViewModelDelegate;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUrlFactory;

import dagger.internal.Provider;

import io.noties.markwon.Markwon;
import io.reactivex.rxjava3.core.Scheduler;

public final class ComposeMessageViewModel_Factory implements Provider {
  private final Provider<ComposeMessageInteractor> interactorProvider;

  /**
   * Two providers share the Scheduler type, so the compiler cannot catch a swap. If the UI and
   * computation providers trade places in create, the constructor or newInstance, the code still
   * builds, but each scheduler lands in the other's role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Sits right after the UI scheduler in every parameter list, and that position is the only thing
   * telling the two Scheduler values apart in this class.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<NetworkUrlFactory> networkUrlFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider;

  private final Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider;

  /**
   * The compose repository reaches the view model directly, and the interactor's factory also
   * takes one; whether both are the same object depends on the providers supplied.
   */
  private final Provider<ComposeRepository> composeRepositoryProvider;

  private ComposeMessageViewModel_Factory(Provider<ComposeMessageInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider, Provider<Markwon> markwonProvider,
      Provider<NetworkUrlFactory> networkUrlFactoryProvider, Provider<Logger> loggerProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider,
      Provider<ComposeRepository> composeRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.stringProvider = stringProvider;
    this.attachmentUiMappersProvider = attachmentUiMappersProvider;
    this.markwonProvider = markwonProvider;
    this.networkUrlFactoryProvider = networkUrlFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.uploadsViewModelDelegateProvider = uploadsViewModelDelegateProvider;
    this.composerBarViewModelDelegateProvider = composerBarViewModelDelegateProvider;
    this.composeRepositoryProvider = composeRepositoryProvider;
  }

  @Override
  public ComposeMessageViewModel get() {
    // Resolves all twelve providers left to right, interactor first, so each view model build also
    // pulls an interactor from its provider. If that provider builds a new interactor every time,
    // each view model gets its own.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), commonMappersProvider.get(), stringProvider.get(), attachmentUiMappersProvider.get(), markwonProvider.get(), networkUrlFactoryProvider.get(), loggerProvider.get(), uploadsViewModelDelegateProvider.get(), composerBarViewModelDelegateProvider.get(), composeRepositoryProvider.get());
  }

  /**
   * Argument order follows the constructor, and the two Scheduler parameters in second and third
   * place are the ones a misordering would not reveal at compile time.
   */
  public static ComposeMessageViewModel_Factory create(
      Provider<ComposeMessageInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<Markwon> markwonProvider, Provider<NetworkUrlFactory> networkUrlFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider,
      Provider<ComposeRepository> composeRepositoryProvider) {
    return new ComposeMessageViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider, commonMappersProvider, stringProvider, attachmentUiMappersProvider, markwonProvider, networkUrlFactoryProvider, loggerProvider, uploadsViewModelDelegateProvider, composerBarViewModelDelegateProvider, composeRepositoryProvider);
  }

  /**
   * Takes resolved values, so callers such as tests can pass their own schedulers. Nothing is
   * checked, and each value goes to the constructor in the same position it arrives.
   */
  public static ComposeMessageViewModel newInstance(ComposeMessageInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler, CommonMappers commonMappers,
      StringProvider stringProvider, AttachmentUiMappers attachmentUiMappers, Markwon markwon,
      NetworkUrlFactory networkUrlFactory, Logger logger,
      UploadsViewModelDelegate.Impl uploadsViewModelDelegate,
      ComposerBarViewModelDelegate.Impl composerBarViewModelDelegate,
      ComposeRepository composeRepository) {
    return new ComposeMessageViewModel(interactor, uiScheduler, computationScheduler, commonMappers, stringProvider, attachmentUiMappers, markwon, networkUrlFactory, logger, uploadsViewModelDelegate, composerBarViewModelDelegate, composeRepository);
  }
}
