/*
 * Fills the injectable fields of a FirebaseMessagingService instance through Dagger's
 * MembersInjector contract. create captures one provider per dependency, and injectMembers asks
 * each provider for a value and writes it into the service with the matching static inject method.
 * The static methods each set one field and can be called directly, without any providers.
 */
package com.vallelix.controller.push;

import com.vallelix.feature.stream.chat.notification.StreamNotificationManager;
import com.vallelix.service.NavigationService;
import com.vallelix.util.Logger;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PushRegistrar> pushRegistrarProvider;

  private final Provider<PushProvider> pushProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<StreamNotificationManager> streamNotificationManagerProvider;

  private FirebaseMessagingService_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PushRegistrar> pushRegistrarProvider, Provider<PushProvider> pushProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<StreamNotificationManager> streamNotificationManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.pushRegistrarProvider = pushRegistrarProvider;
    this.pushProvider = pushProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.streamNotificationManagerProvider = streamNotificationManagerProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(Provider<Logger> loggerProvider,
      Provider<PushRegistrar> pushRegistrarProvider, Provider<PushProvider> pushProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<StreamNotificationManager> streamNotificationManagerProvider) {
    return new FirebaseMessagingService_MembersInjector(loggerProvider, pushRegistrarProvider, pushProvider, navigationServiceProvider, streamNotificationManagerProvider);
  }

  /**
   * Fields are written in a fixed order: logger, push registrar, push provider, navigation
   * service, stream notification manager. Each get() runs at injection time, so whether a fresh or
   * a shared object arrives depends on how that provider was bound.
   */
  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    injectLogger(instance, loggerProvider.get());
    injectPushRegistrar(instance, pushRegistrarProvider.get());
    injectPushProvider(instance, pushProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectStreamNotificationManager(instance, streamNotificationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the target field must be visible to this package and not
   * private; the value is not checked for null.
   */
  public static void injectLogger(FirebaseMessagingService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectPushRegistrar(FirebaseMessagingService instance,
      PushRegistrar pushRegistrar) {
    instance.pushRegistrar = pushRegistrar;
  }

  public static void injectPushProvider(FirebaseMessagingService instance,
      PushProvider pushProvider) {
    instance.pushProvider = pushProvider;
  }

  public static void injectNavigationService(FirebaseMessagingService instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectStreamNotificationManager(FirebaseMessagingService instance,
      StreamNotificationManager streamNotificationManager) {
    instance.streamNotificationManager = streamNotificationManager;
  }
}
