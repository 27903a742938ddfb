/*
 * Creates NotificationsScreenViewModel instances from a provider of the notifications interactor
 * and a provider of CommonMappers. create stores both providers, and get resolves them in that
 * order and passes the results to newInstance, which calls the constructor. A new view model comes
 * from every get call.
 */
package com.vallelix.feature.notifications;

import com.vallelix.ui.models.mappers.CommonMappers;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsScreenViewModel_Factory implements Provider<NotificationsScreenViewModel> {
  private final Provider<NotificationsScreenInteractor> interactorProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private NotificationsScreenViewModel_Factory(
      Provider<NotificationsScreenInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public NotificationsScreenViewModel get() {
    // Each call asks the interactor provider for a value, so a fresh interactor is built per view
    // model unless that provider is scoped.
    return newInstance(interactorProvider.get(), commonMappersProvider.get());
  }

  public static NotificationsScreenViewModel_Factory create(
      Provider<NotificationsScreenInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new NotificationsScreenViewModel_Factory(interactorProvider, commonMappersProvider);
  }

  public static NotificationsScreenViewModel newInstance(NotificationsScreenInteractor interactor,
      CommonMappers commonMappers) {
    return new NotificationsScreenViewModel(interactor, commonMappers);
  }
}
