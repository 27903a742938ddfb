/*
 * Sets every dependency field of VallelixApplication from a stored provider. create builds the
 * injector from 24 providers, and injectMembers resolves each one in turn and hands the value to
 * its static setter. The static setters can also be called one by one with values that come from
 * somewhere else. Nothing is resolved until injectMembers runs, and each run asks every provider
 * again.
 */
package com.vallelix;

import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.dagger.IoScheduler;
import com.vallelix.error.GlobalRxErrorHandler;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.activitycontrol.usecase.GetActivityControlUseCase;
import com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase;
import com.vallelix.service.CustomMenuService;
import com.vallelix.service.PlatformAnnouncementService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.repository.TrackingRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.usecase.CheckAnalyticsToInitializeUseCase;
import com.vallelix.usecase.FetchAndStoreMenuUseCase;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

/**
 * Dagger members injector that assigns every injected field of VallelixApplication from its
 * provider. The fields must be non-private and are set after construction, so they are unset until
 * injectMembers runs.
 */
public final class VallelixApplication_MembersInjector implements MembersInjector<VallelixApplication> {

    /**
     * Each provider is kept unresolved; its get() is called only inside injectMembers, once per
     * injection.
     */
    private final Provider<Environment> environmentProvider;

    private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

    private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

    private final Provider<EmitterSocket> emitterSocketProvider;

    private final Provider<PlatformAnnouncementService> platformAnnouncementServiceProvider;

    private final Provider<NetworkAppearedCallback> networkAppearedCallbackProvider;

    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

    private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<CheckAnalyticsToInitializeUseCase> checkAnalyticsToInitializeUseCaseProvider;

    private final Provider<TrackingRepository> trackingRepositoryProvider;

    private final Provider<LockoutRepository> lockoutRepositoryProvider;

    private final Provider<GetActivityControlUseCase> getActivityControlUseCaseProvider;

    private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

    private final Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider;

    private final Provider<GlobalRxErrorHandler> globalRxErrorHandlerProvider;

    private final Provider<CustomMenuService> customMenuServiceProvider;

    private final Provider<FetchAndStoreMenuUseCase> fetchAndStoreMenuUseCaseProvider;

    private final Provider<CheckFeedbackFormConditionsUseCase> checkFeedbackFormConditionsUseCaseProvider;

    private final Provider<PushRegistrar> pushRegistrarProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Private, so create is the only way in; storing the providers here triggers no object
     * creation, and the parameter order matches create's argument list.
     */
    private VallelixApplication_MembersInjector(Provider<Environment> environmentProvider, Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider, Provider<SubmitStatusUseCase> submitStatusUseCaseProvider, Provider<EmitterSocket> emitterSocketProvider, Provider<PlatformAnnouncementService> platformAnnouncementServiceProvider, Provider<NetworkAppearedCallback> networkAppearedCallbackProvider, Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<UserRepository> userRepositoryProvider, Provider<NetworkRepositoryRx> networkRepositoryRxProvider, Provider<NetworkRepositoryCo> networkRepositoryCoProvider, Provider<Scheduler> ioSchedulerProvider, Provider<CheckAnalyticsToInitializeUseCase> checkAnalyticsToInitializeUseCaseProvider, Provider<TrackingRepository> trackingRepositoryProvider, Provider<LockoutRepository> lockoutRepositoryProvider, Provider<GetActivityControlUseCase> getActivityControlUseCaseProvider, Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider, Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider, Provider<GlobalRxErrorHandler> globalRxErrorHandlerProvider, Provider<CustomMenuService> customMenuServiceProvider, Provider<FetchAndStoreMenuUseCase> fetchAndStoreMenuUseCaseProvider, Provider<CheckFeedbackFormConditionsUseCase> checkFeedbackFormConditionsUseCaseProvider, Provider<PushRegistrar> pushRegistrarProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.environmentProvider = environmentProvider;
        this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
        this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
        this.emitterSocketProvider = emitterSocketProvider;
        this.platformAnnouncementServiceProvider = platformAnnouncementServiceProvider;
        this.networkAppearedCallbackProvider = networkAppearedCallbackProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.networkRepositoryRxProvider = networkRepositoryRxProvider;
        this.networkRepositoryCoProvider = networkRepositoryCoProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.checkAnalyticsToInitializeUseCaseProvider = checkAnalyticsToInitializeUseCaseProvider;
        this.trackingRepositoryProvider = trackingRepositoryProvider;
        this.lockoutRepositoryProvider = lockoutRepositoryProvider;
        this.getActivityControlUseCaseProvider = getActivityControlUseCaseProvider;
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.checkIsUserLockedOutUseCaseProvider = checkIsUserLockedOutUseCaseProvider;
        this.globalRxErrorHandlerProvider = globalRxErrorHandlerProvider;
        this.customMenuServiceProvider = customMenuServiceProvider;
        this.fetchAndStoreMenuUseCaseProvider = fetchAndStoreMenuUseCaseProvider;
        this.checkFeedbackFormConditionsUseCaseProvider = checkFeedbackFormConditionsUseCaseProvider;
        this.pushRegistrarProvider = pushRegistrarProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Resolves each provider exactly once per call, in field declaration order, and writes the
     * result into the instance. A second call resolves every provider again, which yields new
     * objects for unscoped bindings and overwrites the earlier fields.
     */
    @Override

    public void injectMembers(VallelixApplication instance) {

        // Environment is fetched and assigned first, so if its provider throws, no field of the
        // instance has been set.
        injectEnvironment(instance, environmentProvider.get());

        injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());

        injectSubmitStatusUseCase(instance, submitStatusUseCaseProvider.get());

        // The EmitterSocket type is also a dependency of NetworkAppearedCallback_Factory; whether
        // both receive one shared instance depends on how EmitterSocket is bound.
        injectEmitterSocket(instance, emitterSocketProvider.get());

        injectPlatformAnnouncementService(instance, platformAnnouncementServiceProvider.get());

        // Resolving this provider may build a callback through
        // NetworkAppearedCallback_Factory-style code, which in turn resolves its own EmitterSocket
        // and Handler providers.
        injectNetworkAppearedCallback(instance, networkAppearedCallbackProvider.get());

        injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());

        injectUserRepository(instance, userRepositoryProvider.get());

        injectNetworkRepositoryRx(instance, networkRepositoryRxProvider.get());

        injectNetworkRepositoryCo(instance, networkRepositoryCoProvider.get());

        // The Scheduler resolved here is the one behind the IoScheduler-qualified binding, not an
        // arbitrary Scheduler.
        injectIoScheduler(instance, ioSchedulerProvider.get());

        injectCheckAnalyticsToInitializeUseCase(instance, checkAnalyticsToInitializeUseCaseProvider.get());

        injectTrackingRepository(instance, trackingRepositoryProvider.get());

        injectLockoutRepository(instance, lockoutRepositoryProvider.get());

        injectGetActivityControlUseCase(instance, getActivityControlUseCaseProvider.get());

        injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());

        // Both feature toggle repository types are injected separately, each from its own
        // provider, right after each other.
        injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());

        injectCheckIsUserLockedOutUseCase(instance, checkIsUserLockedOutUseCaseProvider.get());

        injectGlobalRxErrorHandler(instance, globalRxErrorHandlerProvider.get());

        injectCustomMenuService(instance, customMenuServiceProvider.get());

        injectFetchAndStoreMenuUseCase(instance, fetchAndStoreMenuUseCaseProvider.get());

        injectCheckFeedbackFormConditionsUseCase(instance, checkFeedbackFormConditionsUseCaseProvider.get());

        injectPushRegistrar(instance, pushRegistrarProvider.get());

        // OkHttpClient is the last assignment, so once this field is set every field above has
        // been set by the same call.
        injectOkHttpClient(instance, okHttpClientProvider.get());
    }

    /**
     * Static factory that forwards the 24 providers, in the same order, to the private
     * constructor; no provider is called here.
     */
    public static MembersInjector<VallelixApplication> create(Provider<Environment> environmentProvider, Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider, Provider<SubmitStatusUseCase> submitStatusUseCaseProvider, Provider<EmitterSocket> emitterSocketProvider, Provider<PlatformAnnouncementService> platformAnnouncementServiceProvider, Provider<NetworkAppearedCallback> networkAppearedCallbackProvider, Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<UserRepository> userRepositoryProvider, Provider<NetworkRepositoryRx> networkRepositoryRxProvider, Provider<NetworkRepositoryCo> networkRepositoryCoProvider, Provider<Scheduler> ioSchedulerProvider, Provider<CheckAnalyticsToInitializeUseCase> checkAnalyticsToInitializeUseCaseProvider, Provider<TrackingRepository> trackingRepositoryProvider, Provider<LockoutRepository> lockoutRepositoryProvider, Provider<GetActivityControlUseCase> getActivityControlUseCaseProvider, Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider, Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider, Provider<GlobalRxErrorHandler> globalRxErrorHandlerProvider, Provider<CustomMenuService> customMenuServiceProvider, Provider<FetchAndStoreMenuUseCase> fetchAndStoreMenuUseCaseProvider, Provider<CheckFeedbackFormConditionsUseCase> checkFeedbackFormConditionsUseCaseProvider, Provider<PushRegistrar> pushRegistrarProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new VallelixApplication_MembersInjector(environmentProvider, localFeatureToggleRepositoryProvider, submitStatusUseCaseProvider, emitterSocketProvider, platformAnnouncementServiceProvider, networkAppearedCallbackProvider, analyticsWrapperProvider, userRepositoryProvider, networkRepositoryRxProvider, networkRepositoryCoProvider, ioSchedulerProvider, checkAnalyticsToInitializeUseCaseProvider, trackingRepositoryProvider, lockoutRepositoryProvider, getActivityControlUseCaseProvider, featureToggleRepositoryProvider, featureToggleRepositoryCoProvider, checkIsUserLockedOutUseCaseProvider, globalRxErrorHandlerProvider, customMenuServiceProvider, fetchAndStoreMenuUseCaseProvider, checkFeedbackFormConditionsUseCaseProvider, pushRegistrarProvider, okHttpClientProvider);
    }

    /**
     * Plain field write with no null check; whatever value is passed, null included, replaces the
     * current field value.
     */
    public static void injectEnvironment(VallelixApplication instance, Environment environment) {
        instance.environment = environment;
    }

    /**
     * Overwrites the field directly, so calling this after injectMembers replaces the
     * provider-supplied repository.
     */
    public static void injectLocalFeatureToggleRepository(VallelixApplication instance, LocalFeatureToggleRepository localFeatureToggleRepository) {
        instance.localFeatureToggleRepository = localFeatureToggleRepository;
    }

    /**
     * Can be called on its own, for example with a hand-made SubmitStatusUseCase, without going
     * through any provider.
     */
    public static void injectSubmitStatusUseCase(VallelixApplication instance, SubmitStatusUseCase submitStatusUseCase) {
        instance.submitStatusUseCase = submitStatusUseCase;
    }

    /**
     * Assigns the socket instance as given; the injector keeps no reference to it after the call.
     */
    public static void injectEmitterSocket(VallelixApplication instance, EmitterSocket emitterSocket) {
        instance.emitterSocket = emitterSocket;
    }

    /**
     * Direct assignment into a non-private field of the application; the field must stay visible
     * to this package for this to compile.
     */
    public static void injectPlatformAnnouncementService(VallelixApplication instance, PlatformAnnouncementService platformAnnouncementService) {
        instance.platformAnnouncementService = platformAnnouncementService;
    }

    /**
     * Receives a ready NetworkAppearedCallback; injectMembers gets it from
     * networkAppearedCallbackProvider just before this call.
     */
    public static void injectNetworkAppearedCallback(VallelixApplication instance, NetworkAppearedCallback networkAppearedCallback) {
        instance.networkAppearedCallback = networkAppearedCallback;
    }

    /**
     * Sets the analytics wrapper field; nothing here checks whether analytics have been set up.
     */
    public static void injectAnalyticsWrapper(VallelixApplication instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    /**
     * Stores the repository reference as is, with no check of its state.
     */
    public static void injectUserRepository(VallelixApplication instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Sets only the Rx network repository; its Co counterpart has its own setter just below.
     */
    public static void injectNetworkRepositoryRx(VallelixApplication instance, NetworkRepositoryRx networkRepositoryRx) {
        instance.networkRepositoryRx = networkRepositoryRx;
    }

    /**
     * Independent of injectNetworkRepositoryRx; either can be replaced without touching the other.
     */
    public static void injectNetworkRepositoryCo(VallelixApplication instance, NetworkRepositoryCo networkRepositoryCo) {
        instance.networkRepositoryCo = networkRepositoryCo;
    }

    @IoScheduler
    public static void injectIoScheduler(VallelixApplication instance, Scheduler ioScheduler) {
        instance.ioScheduler = ioScheduler;
    }

    /**
     * Stores the use case only; it is not run during injection.
     */
    public static void injectCheckAnalyticsToInitializeUseCase(VallelixApplication instance, CheckAnalyticsToInitializeUseCase checkAnalyticsToInitializeUseCase) {
        instance.checkAnalyticsToInitializeUseCase = checkAnalyticsToInitializeUseCase;
    }

    /**
     * Writes the tracking repository into the application field and does nothing else.
     */
    public static void injectTrackingRepository(VallelixApplication instance, TrackingRepository trackingRepository) {
        instance.trackingRepository = trackingRepository;
    }

    /**
     * Sets the lockout repository field; injectMembers calls it right before the activity-control
     * use case is set.
     */
    public static void injectLockoutRepository(VallelixApplication instance, LockoutRepository lockoutRepository) {
        instance.lockoutRepository = lockoutRepository;
    }

    /**
     * Assigns the use case as given; the call does not query any activity-control state.
     */
    public static void injectGetActivityControlUseCase(VallelixApplication instance, GetActivityControlUseCase getActivityControlUseCase) {
        instance.getActivityControlUseCase = getActivityControlUseCase;
    }

    /**
     * Sets the feature toggle repository field alone; the Co variant is set by the next setter.
     */
    public static void injectFeatureToggleRepository(VallelixApplication instance, FeatureToggleRepository featureToggleRepository) {
        instance.featureToggleRepository = featureToggleRepository;
    }

    /**
     * Direct write; calling it twice keeps only the last value passed.
     */
    public static void injectFeatureToggleRepositoryCo(VallelixApplication instance, FeatureToggleRepositoryCo featureToggleRepositoryCo) {
        instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
    }

    /**
     * Stores the lockout-check use case without running it.
     */
    public static void injectCheckIsUserLockedOutUseCase(VallelixApplication instance, CheckIsUserLockedOutUseCase checkIsUserLockedOutUseCase) {
        instance.checkIsUserLockedOutUseCase = checkIsUserLockedOutUseCase;
    }

    /**
     * Assigns the error handler field only; the handler is not registered anywhere by this method.
     */
    public static void injectGlobalRxErrorHandler(VallelixApplication instance, GlobalRxErrorHandler globalRxErrorHandler) {
        instance.globalRxErrorHandler = globalRxErrorHandler;
    }

    /**
     * Writes the menu service reference into the application and performs no other work.
     */
    public static void injectCustomMenuService(VallelixApplication instance, CustomMenuService customMenuService) {
        instance.customMenuService = customMenuService;
    }

    /**
     * Stores the use case without fetching or storing any menu.
     */
    public static void injectFetchAndStoreMenuUseCase(VallelixApplication instance, FetchAndStoreMenuUseCase fetchAndStoreMenuUseCase) {
        instance.fetchAndStoreMenuUseCase = fetchAndStoreMenuUseCase;
    }

    /**
     * Sets the feedback use case field; its conditions are not checked during injection.
     */
    public static void injectCheckFeedbackFormConditionsUseCase(VallelixApplication instance, CheckFeedbackFormConditionsUseCase checkFeedbackFormConditionsUseCase) {
        instance.checkFeedbackFormConditionsUseCase = checkFeedbackFormConditionsUseCase;
    }

    /**
     * Assigns the registrar only; no registration call is made here.
     */
    public static void injectPushRegistrar(VallelixApplication instance, PushRegistrar pushRegistrar) {
        instance.pushRegistrar = pushRegistrar;
    }

    /**
     * Stores the given client instance; injectMembers makes this the final assignment of the run.
     */
    public static void injectOkHttpClient(VallelixApplication instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
