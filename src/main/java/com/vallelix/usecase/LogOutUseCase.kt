package com.vallelix.usecase

import android.webkit.WebStorage
import com.vallelix.VallelixApplication
import com.vallelix.controller.push.PushProvider
import com.vallelix.controller.push.notifier.Notifier
import com.vallelix.controller.recipient.RecipientsHelper
import com.vallelix.feature.stream.chat.usecase.StreamDisconnectUserUseCase
import com.vallelix.service.NotificationBus
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.auth.AuthRepository
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.util.NetworkUtils
import com.vallelix.util.SharedStorageUtils

class LogOutUseCase(
    private val authRepository: AuthRepository,
    private val emitterSocket: EmitterSocket,
    private val sharedStorageUtils: SharedStorageUtils,
    private val dbHandler: IDBHandler,
    private val notificationBus: NotificationBus,
    private val analyticsWrapper: AnalyticsWrapper,
    private val recipientsHelper: RecipientsHelper,
    private val pushProvider: PushProvider,
    private val chatRepository: ChatRepository,
    private val knowledgeBasePagesRepository: KnowledgeBasePagesRepository,
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    private val streamDisconnectUserUsecase: StreamDisconnectUserUseCase
) {
    fun logOut(isIntentional: Boolean = false) {

        // The token call comes before local storage is cleared, since it reads the stored refresh
        // token; its result is only logged, so logout continues even if invalidation fails.
        // Invalidation is asynchronous, so the steps below do not wait for its result.
        authRepository.invalidateToken(
            { Logger.debug(TAG, "Refresh token Successfully invalidated.") },
            { Logger.debug(TAG, "Refresh token Failed to be invalidated.") }
        )
        sharedStorageUtils.clearNetworkEid()
        sharedStorageUtils.clearAllExceptNecessary(isIntentional)

        // Disconnect user from Stream
        streamDisconnectUserUsecase.execute()
        // Clear database
        dbHandler.clearEntireDatabase()
        // Clearing all in-memory data.
        clearInMemoryRepositories()
        // Clear analytics
        analyticsWrapper.clearAll()
        // Clear network notifications
        notificationBus.unsubscribeAll()
        // Clear connection to the socket server
        emitterSocket.disconnect()
        // Deregister from push server
        pushProvider.deRegisterDevice()

        // Runs after the push deregistration above, using the application context because this use
        // case holds no context of its own.
        Notifier.onLogout(VallelixApplication.application)

        // Web storage and cookies are wiped so pages loaded in a WebView keep no session from this
        // user.
        WebStorage.getInstance().deleteAllData()
        NetworkUtils.clearCookies()
    }

    /**
     * In-memory caches outlive the database wipe, so they are cleared separately to stop the next
     * user seeing this user's data.
     */
    private fun clearInMemoryRepositories() {
        recipientsHelper.clearAll()
        chatRepository.clearSilently()
        knowledgeBasePagesRepository.clear()
        knowledgeBaseRepository.clear()
    }

    companion object {
        /**
         * Log tag shared by the token invalidation callbacks.
         */
        val TAG: String = LogOutUseCase::class.java.simpleName
    }
}
