/*
 * Builds MainActivityViewModel instances for Dagger from seven dependency providers. create stores
 * the providers. Each get() call pulls one value from every provider in a fixed order and passes
 * them to newInstance, which calls the view model constructor directly. newInstance can also be
 * called on its own with ready-made dependencies, bypassing the providers.
 */
package com.vallelix.ui.activities;

import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.home.HomeInteractor;
import com.vallelix.usecase.AcceptConsentForTrackingUseCase;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.CheckUserConsentForTrackingUseCase;
import com.vallelix.util.FileHelper;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainActivityViewModel_Factory implements Provider<MainActivityViewModel> {
  /**
   * Each provider field is read again on every get() call and its result is never cached here, so
   * the view model receives whatever the binding hands out at that moment.
   */
  private final Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider;

  private final Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider;

  private final Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider;

  private final Provider<CheckUserConsentForTrackingUseCase> checkUserConsentForTrackingUseCaseProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create. The seven providers are stored as given, with
   * nothing resolved and no null check at this point.
   */
  private MainActivityViewModel_Factory(
      Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider,
      Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider,
      Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider,
      Provider<CheckUserConsentForTrackingUseCase> checkUserConsentForTrackingUseCaseProvider,
      Provider<FileHelper> fileHelperProvider, Provider<HomeInteractor> homeInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.checkIsAnnouncementAvailableUseCaseProvider = checkIsAnnouncementAvailableUseCaseProvider;
    this.checkIsUserLockedOutUseCaseProvider = checkIsUserLockedOutUseCaseProvider;
    this.acceptConsentForTrackingUseCaseProvider = acceptConsentForTrackingUseCaseProvider;
    this.checkUserConsentForTrackingUseCaseProvider = checkUserConsentForTrackingUseCaseProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Every call builds a new MainActivityViewModel. The providers are resolved left to right, so
    // a provider that throws stops construction before the view model constructor runs.
    return newInstance(checkIsAnnouncementAvailableUseCaseProvider.get(), checkIsUserLockedOutUseCaseProvider.get(), acceptConsentForTrackingUseCaseProvider.get(), checkUserConsentForTrackingUseCaseProvider.get(), fileHelperProvider.get(), homeInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider,
      Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider,
      Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider,
      Provider<CheckUserConsentForTrackingUseCase> checkUserConsentForTrackingUseCaseProvider,
      Provider<FileHelper> fileHelperProvider, Provider<HomeInteractor> homeInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Plain pass-through to the private constructor, in the same parameter order.
    return new MainActivityViewModel_Factory(checkIsAnnouncementAvailableUseCaseProvider, checkIsUserLockedOutUseCaseProvider, acceptConsentForTrackingUseCaseProvider, checkUserConsentForTrackingUseCaseProvider, fileHelperProvider, homeInteractorProvider, ioDispatcherProvider);
  }

  public static MainActivityViewModel newInstance(
      CheckIsAnnouncementAvailableUseCase checkIsAnnouncementAvailableUseCase,
      CheckIsUserLockedOutUseCase checkIsUserLockedOutUseCase,
      AcceptConsentForTrackingUseCase acceptConsentForTrackingUseCase,
      CheckUserConsentForTrackingUseCase checkUserConsentForTrackingUseCase, FileHelper fileHelper,
      HomeInteractor homeInteractor, CoroutineDispatcher ioDispatcher) {
    // The argument order here must match MainActivityViewModel's constructor, because both this
    // path and get() reach the view model only through this call.
    return new MainActivityViewModel(checkIsAnnouncementAvailableUseCase, checkIsUserLockedOutUseCase, acceptConsentForTrackingUseCase, checkUserConsentForTrackingUseCase, fileHelper, homeInteractor, ioDispatcher);
  }
}
