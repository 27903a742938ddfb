/*
 * Builds MoreMenuViewModel objects from five providers: the interactor, the UI mappers, the string
 * provider and two RxJava Schedulers. get() resolves them in that order and passes them to
 * newInstance, which calls the view model constructor, giving a new view model per call.
 */
package com.vallelix.feature.moremenu;

import com.vallelix.ui.models.mappers.MoreMenuUiMappers;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class MoreMenuViewModel_Factory implements Provider<MoreMenuViewModel> {
  private final Provider<MoreMenuInteractor> interactorProvider;

  private final Provider<MoreMenuUiMappers> moreMenuUiMappersProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * uiSchedulerProvider and computationSchedulerProvider share the type Provider<Scheduler>, so
   * the compiler cannot tell them apart. Swapping them in create, the constructor or newInstance
   * still compiles, yet hands the view model the wrong scheduler for each role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private MoreMenuViewModel_Factory(Provider<MoreMenuInteractor> interactorProvider,
      Provider<MoreMenuUiMappers> moreMenuUiMappersProvider,
      Provider<StringProvider> stringProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.moreMenuUiMappersProvider = moreMenuUiMappersProvider;
    this.stringProvider = stringProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public MoreMenuViewModel get() {
    return newInstance(interactorProvider.get(), moreMenuUiMappersProvider.get(), stringProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static MoreMenuViewModel_Factory create(Provider<MoreMenuInteractor> interactorProvider,
      Provider<MoreMenuUiMappers> moreMenuUiMappersProvider,
      Provider<StringProvider> stringProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new MoreMenuViewModel_Factory(interactorProvider, moreMenuUiMappersProvider, stringProvider, uiSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * uiScheduler comes fourth and computationScheduler fifth. Because both are Scheduler, this
   * order must match the MoreMenuViewModel constructor's parameter order.
   */
  public static MoreMenuViewModel newInstance(MoreMenuInteractor interactor,
      MoreMenuUiMappers moreMenuUiMappers, StringProvider stringProvider, Scheduler uiScheduler,
      Scheduler computationScheduler) {
    return new MoreMenuViewModel(interactor, moreMenuUiMappers, stringProvider, uiScheduler, computationScheduler);
  }
}
