/*
 * Tells Hilt how to build each repository interface in the application-wide component by
 * constructing its concrete implementation from injected services, the database handler and
 * storage helpers. None of the providers has a scope annotation, so Dagger calls the method again
 * and creates a fresh implementation each time the interface is injected. Most repositories take
 * VallelixService, while the alert, device and auth repositories use VallelixServiceKtx,
 * VallelixServiceCo and AuthService. The matching service binding must therefore exist for the
 * graph to compile.
 */
package com.vallelix.dagger.modules

import android.content.ContentResolver
import android.content.SharedPreferences

import com.vallelix.api.webservice.AuthService
import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.api.webservice.VallelixServiceKtx
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.alert.AlertListEmbedProvider
import com.vallelix.storage.repository.alert.AlertRepository
import com.vallelix.storage.repository.alert.AlertRepositoryImpl
import com.vallelix.storage.repository.app.AppRepository
import com.vallelix.storage.repository.app.AppRepositoryImpl
import com.vallelix.storage.repository.auth.AuthRepository
import com.vallelix.storage.repository.auth.AuthRepositoryImpl
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.device.DeviceRepositoryCo
import com.vallelix.storage.repository.device.DeviceRepositoryImpl
import com.vallelix.storage.repository.event.EventRepositoryImpl
import com.vallelix.storage.repository.event.EventsRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.file.FileRepository
import com.vallelix.storage.repository.file.FileRepositoryImpl
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.storage.repository.group.GroupRepositoryImpl
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.message.MessageRepositoryImpl
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.storage.repository.network.NetworkRepositoryImpl
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.storage.repository.user.UserRepositoryImpl
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This is a class, not an object, so Hilt must create a module instance to call these instance
 * methods; it takes no constructor arguments.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * Unlike the others, this repository talks to AuthService and also receives the
     * BuildConfigWrapper and shared storage.
     */
    @Provides
    fun provideAuthRepository(
        service: AuthService,
        sharedStorageUtils: SharedStorageUtils,
        buildConfigWrapper: BuildConfigWrapper,
    ): AuthRepository = AuthRepositoryImpl(service, sharedStorageUtils, buildConfigWrapper)

    /**
     * AlertRepository is built on VallelixServiceKtx, whereas most repositories here use
     * VallelixService.
     */
    @Provides
    fun provideAlertRepository(
        service: VallelixServiceKtx,
        embedProvider: AlertListEmbedProvider,
    ): AlertRepository = AlertRepositoryImpl(service, embedProvider)

    /**
     * The only repository here built from the service alone, with no database handler or storage.
     */
    @Provides
    fun provideAppRepository(
        service: VallelixService
    ): AppRepository = AppRepositoryImpl(service)

    /**
     * Pairs the remote service with the local database handler, so the implementation can reach
     * both sources.
     */
    @Provides
    fun provideEventsRepository(
        service: VallelixService,
        dbHandler: IDBHandler,
    ): EventsRepository = EventRepositoryImpl(service, dbHandler)

    /**
     * Receives the ContentResolver next to the service; it is the only provider here that uses it.
     */
    @Provides
    fun provideFileRepository(
        service: VallelixService,
        contentResolver: ContentResolver,
    ): FileRepository = FileRepositoryImpl(service, contentResolver)

    /**
     * Same shape as the events and user providers: service plus database handler.
     */
    @Provides
    fun provideGroupRepository(
        service: VallelixService,
        dbHandler: IDBHandler,
    ): GroupRepository = GroupRepositoryImpl(service, dbHandler)

    /**
     * Adds the detail embed provider and the auto-translation use case; they are passed in the
     * order of the implementation's constructor.
     */
    @Provides
    fun provideMessageRepository(
        service: VallelixService,
        dbHandler: IDBHandler,
        embedProvider: MessageDetailEmbedProvider,
        saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase,
    ): MessageRepository = MessageRepositoryImpl(service, dbHandler, embedProvider, saveMessageAutoTranslationUseCase)

    /**
     * Has the most dependencies of any provider here, including both FeatureToggleRepository and
     * FeatureToggleRepositoryCo. The arguments go in by position, so reordering them must follow
     * the NetworkRepositoryImpl constructor.
     */
    @Provides
    fun provideNetworkRepository(
        service: VallelixService,
        dbHandler: IDBHandler,
        preferences: SharedPreferences,
        featureAnnouncementRepository: FeatureAnnouncementRepository,
        featureToggleRepository: FeatureToggleRepository,
        featureToggleRepositoryCo: FeatureToggleRepositoryCo,
        sharedStorageUtils: SharedStorageUtils,
        messageTranslationRepository: MessageTranslationRepository,
    ): NetworkRepository = NetworkRepositoryImpl(
        service,
        dbHandler,
        preferences,
        featureAnnouncementRepository,
        featureToggleRepository,
        featureToggleRepositoryCo,
        sharedStorageUtils,
        messageTranslationRepository
    )

    /**
     * Same shape as the group provider: service plus database handler.
     */
    @Provides
    fun provideUserRepository(
        service: VallelixService,
        dbHandler: IDBHandler,
    ): UserRepository = UserRepositoryImpl(service, dbHandler)

    /**
     * DeviceRepositoryImpl wraps a DeviceRepositoryCo and talks to VallelixServiceCo.
     */
    @Provides
    fun provideDeviceRepository(
        service: VallelixServiceCo,
        sharedStorageUtils: SharedStorageUtils,
        deviceRepository: DeviceRepositoryCo,
        logger: Logger,
    ): DeviceRepository =
        DeviceRepositoryImpl(service, sharedStorageUtils, deviceRepository, logger)
}
