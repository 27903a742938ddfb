/*
 * Supplies NotificationsDiagnosticsViewModel objects for Dagger by wrapping a provider of the
 * diagnostics interactor. Each get() pulls one interactor and hands it to newInstance, which calls
 * the view model constructor, so every call yields a new view model.
 */
package com.vallelix.feature.settings.notification.diagnostics;

import dagger.internal.Provider;

public final class NotificationsDiagnosticsViewModel_Factory implements Provider<NotificationsDiagnosticsViewModel> {
  private final Provider<NotificationsDiagnosticsInteractor> interactorProvider;

  private NotificationsDiagnosticsViewModel_Factory(
      Provider<NotificationsDiagnosticsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationsDiagnosticsViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static NotificationsDiagnosticsViewModel_Factory create(
      Provider<NotificationsDiagnosticsInteractor> interactorProvider) {
    return new NotificationsDiagnosticsViewModel_Factory(interactorProvider);
  }

  public static NotificationsDiagnosticsViewModel newInstance(
      NotificationsDiagnosticsInteractor interactor) {
    return new NotificationsDiagnosticsViewModel(interactor);
  }
}
