/*
 * Fills seventeen dependency fields of an already created MainActivity from Dagger providers,
 * which is field injection rather than constructor injection. create captures one provider per
 * dependency. injectMembers then asks each provider for a value and hands it to a matching public
 * static inject method, which writes it straight into the activity's field. Because the static
 * setters are public, any single field can also be set on its own without building the whole
 * injector.
 */
package com.vallelix.ui.activities;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.service.BadgeService;
import com.vallelix.service.DndService;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.NavigationService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.ui.models.mappers.TrackingConsentMapper;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Silences unchecked and raw-type warnings and the Kotlin-internal inspections for the whole
 * class. It has no effect at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // One provider per injected field. They are held for the injector's lifetime and asked again on
  // every injectMembers call, so injecting two activities with one injector pulls each dependency
  // twice.
  private final Provider<BadgeService> badgeServiceProvider;

  private final Provider<DndService> dndServiceProvider;

  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<MembershipsService> membershipsServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private final Provider<TrackingConsentMapper> trackingConsentMapperProvider;

  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  // Private, so the injector is built through create. Providers are only stored here, and nothing
  // is resolved until injectMembers runs.
  private MainActivity_MembersInjector(Provider<BadgeService> badgeServiceProvider,
      Provider<DndService> dndServiceProvider, Provider<EmitterSocket> emitterSocketProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MembershipsService> membershipsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Environment> environmentProvider, Provider<Gson> gsonProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Logger> loggerProvider,
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<TrackingConsentMapper> trackingConsentMapperProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    this.badgeServiceProvider = badgeServiceProvider;
    this.dndServiceProvider = dndServiceProvider;
    this.emitterSocketProvider = emitterSocketProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.membershipsServiceProvider = membershipsServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.environmentProvider = environmentProvider;
    this.gsonProvider = gsonProvider;
    this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.featureAnnouncementRepositoryProvider = featureAnnouncementRepositoryProvider;
    this.trackingConsentMapperProvider = trackingConsentMapperProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
  }

  // Returns the MembersInjector interface rather than this class, so callers depend only on
  // injectMembers.
  public static MembersInjector<MainActivity> create(Provider<BadgeService> badgeServiceProvider,
      Provider<DndService> dndServiceProvider, Provider<EmitterSocket> emitterSocketProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<MembershipsService> membershipsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Environment> environmentProvider, Provider<Gson> gsonProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Logger> loggerProvider,
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<TrackingConsentMapper> trackingConsentMapperProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    return new MainActivity_MembersInjector(badgeServiceProvider, dndServiceProvider, emitterSocketProvider, navigationServiceProvider, dbHandlerProvider, networkRepositoryProvider, membershipsServiceProvider, messageRepositoryProvider, sharedStorageUtilsProvider, environmentProvider, gsonProvider, submitStatusUseCaseProvider, analyticsWrapperProvider, loggerProvider, featureAnnouncementRepositoryProvider, trackingConsentMapperProvider, lockoutRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are filled in this fixed order, with one provider call each. If a provider throws,
    // the fields after it are not written by this call and the activity is left partly injected.
    injectBadgeService(instance, badgeServiceProvider.get());
    injectDndService(instance, dndServiceProvider.get());
    injectEmitterSocket(instance, emitterSocketProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectMembershipsService(instance, membershipsServiceProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSubmitStatusUseCase(instance, submitStatusUseCaseProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFeatureAnnouncementRepository(instance, featureAnnouncementRepositoryProvider.get());
    injectTrackingConsentMapper(instance, trackingConsentMapperProvider.get());
    // Last step. Once it returns, every one of the seventeen provider-backed fields has been
    // written by this call.
    injectLockoutRepository(instance, lockoutRepositoryProvider.get());
  }

  // Each static setter assigns the field directly with no check, so passing null stores null.
  // Direct assignment only compiles while the MainActivity field is visible from this package, so
  // making such a field private breaks this class.
  public static void injectBadgeService(MainActivity instance, BadgeService badgeService) {
    instance.badgeService = badgeService;
  }

  public static void injectDndService(MainActivity instance, DndService dndService) {
    instance.dndService = dndService;
  }

  public static void injectEmitterSocket(MainActivity instance, EmitterSocket emitterSocket) {
    instance.emitterSocket = emitterSocket;
  }

  public static void injectNavigationService(MainActivity instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  // The field has the IDBHandler interface type, so whichever implementation the binding supplies
  // is accepted here.
  public static void injectDbHandler(MainActivity instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }

  public static void injectNetworkRepository(MainActivity instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectMembershipsService(MainActivity instance,
      MembershipsService membershipsService) {
    instance.membershipsService = membershipsService;
  }

  public static void injectMessageRepository(MainActivity instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectSharedStorageUtils(MainActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectEnvironment(MainActivity instance, Environment environment) {
    instance.environment = environment;
  }

  // Which Gson instance and configuration lands here is decided entirely by the binding behind
  // gsonProvider, not by this class.
  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSubmitStatusUseCase(MainActivity instance,
      SubmitStatusUseCase submitStatusUseCase) {
    instance.submitStatusUseCase = submitStatusUseCase;
  }

  public static void injectAnalyticsWrapper(MainActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectLogger(MainActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectFeatureAnnouncementRepository(MainActivity instance,
      FeatureAnnouncementRepository featureAnnouncementRepository) {
    instance.featureAnnouncementRepository = featureAnnouncementRepository;
  }

  public static void injectTrackingConsentMapper(MainActivity instance,
      TrackingConsentMapper trackingConsentMapper) {
    instance.trackingConsentMapper = trackingConsentMapper;
  }

  // Adding a new injected field to MainActivity needs all of the following: a provider field, a
  // constructor and create parameter, a line in injectMembers and a setter like this one.
  public static void injectLockoutRepository(MainActivity instance,
      LockoutRepository lockoutRepository) {
    instance.lockoutRepository = lockoutRepository;
  }
}
