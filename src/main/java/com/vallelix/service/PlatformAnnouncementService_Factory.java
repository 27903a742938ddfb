/*
 * Builds PlatformAnnouncementService instances from a notification bus, an announcement
 * repository, a use case that saves new announcements and a Gson instance. create keeps the four
 * providers, get resolves each in constructor order on every call, and newInstance calls the
 * constructor directly. The arguments are matched only by position, so all four lists must keep
 * the same order.
 */
package com.vallelix.service;

import com.google.gson.Gson;
import com.vallelix.storage.repository.PlatformAnnouncementRepository;
import com.vallelix.usecase.SaveNewPlatformAnnouncementUseCase;

import dagger.internal.Provider;

public final class PlatformAnnouncementService_Factory implements Provider<PlatformAnnouncementService> {
    private final Provider<NotificationBus> notificationBusProvider;

    private final Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider;

    private final Provider<SaveNewPlatformAnnouncementUseCase> saveNewPlatformAnnouncementUseCaseProvider;

    /**
     * Supplies the Gson passed to the service; its configuration comes from the binding behind
     * this provider, not from this class.
     */
    private final Provider<Gson> gsonProvider;

    private PlatformAnnouncementService_Factory(
            Provider<NotificationBus> notificationBusProvider,
            Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider,
            Provider<SaveNewPlatformAnnouncementUseCase> saveNewPlatformAnnouncementUseCaseProvider,
            Provider<Gson> gsonProvider) {
        this.notificationBusProvider = notificationBusProvider;
        this.platformAnnouncementRepositoryProvider = platformAnnouncementRepositoryProvider;
        this.saveNewPlatformAnnouncementUseCaseProvider = saveNewPlatformAnnouncementUseCaseProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Calls the providers in this order: bus, repository, use case, then Gson. The first one that
     * throws stops construction, and no service is returned.
     */
    @Override
    public PlatformAnnouncementService get() {
        return newInstance(
                notificationBusProvider.get(),
                platformAnnouncementRepositoryProvider.get(),
                saveNewPlatformAnnouncementUseCaseProvider.get(),
                gsonProvider.get());
    }

    public static PlatformAnnouncementService_Factory create(
            Provider<NotificationBus> notificationBusProvider,
            Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider,
            Provider<SaveNewPlatformAnnouncementUseCase> saveNewPlatformAnnouncementUseCaseProvider,
            Provider<Gson> gsonProvider) {
        return new PlatformAnnouncementService_Factory(
                notificationBusProvider,
                platformAnnouncementRepositoryProvider,
                saveNewPlatformAnnouncementUseCaseProvider,
                gsonProvider);
    }

    /**
     * Callers that hold all four dependencies can build the service here without providers; no
     * argument is checked.
     */
    public static PlatformAnnouncementService newInstance(NotificationBus notificationBus,
                                                          PlatformAnnouncementRepository platformAnnouncementRepository, SaveNewPlatformAnnouncementUseCase saveNewPlatformAnnouncementUseCase, Gson gson) {
        return new PlatformAnnouncementService(notificationBus, platformAnnouncementRepository, saveNewPlatformAnnouncementUseCase, gson);
    }
}
