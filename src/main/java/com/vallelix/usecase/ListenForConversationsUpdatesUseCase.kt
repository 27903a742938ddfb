/*
 * Turns notifications on an account's "messages:" channel of the notification bus into typed
 * conversation events and acts on them. connect and disconnect subscribe and unsubscribe a
 * per-account channel consumer, and execute reads notifications for that same cached consumer.
 * execute merges three flows, one each for created, deleted and left events, all parsed with Gson
 * and limited to the active network's eid. Created events fetch either the whole chat or just the
 * new message, depending on whether the chat is already stored. Left events remove the
 * conversation locally.
 */
package com.vallelix.usecase

import com.google.gson.Gson
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.websocket.ConversationsPayload
import com.vallelix.module.data.model.api.websocket.ConversationsPayload.Event
import com.vallelix.service.NotificationBusCo
import com.vallelix.service.NotificationBusCo.ChannelConsumer
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import org.json.JSONObject

class ListenForConversationsUpdatesUseCase(
    private val notificationBus: NotificationBusCo,
    private val gson: Gson,
    private val sharedStorageUtils: SharedStorageUtils,
    private val networkRepository: NetworkRepositoryCo,
    private val loadConversationMessagesUseCase: LoadConversationMessagesUseCase,
    private val loadChatDetailsUseCase: LoadChatDetailsUseCase,
    private val chatRepository: ChatRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Keyed by account id; getConsumerForAccountId fills it lazily.
     */
    private val consumerMap = ConcurrentHashMap<String, ChannelConsumer>()

    fun connect() {
        // With no stored account id this does nothing; disconnect looks up the same cached
        // consumer, so it unsubscribes the instance that connect subscribed.
        sharedStorageUtils.accountId?.let {
            notificationBus.subscribe(getConsumerForAccountId(it))
        }
    }

    fun disconnect() {
        sharedStorageUtils.accountId?.let {
            notificationBus.unsubscribe(getConsumerForAccountId(it))
        }
    }

    /**
     * Emits once when an account id is stored, that is when [connect] has subscribed the account
     * channel.
     */
    fun subscribeToChatEmitter(): Flow<Unit> = flow {
        // With no stored account id the flow completes without emitting.
        sharedStorageUtils.accountId?.let { emit(Unit) }
    }

    fun conversationsEventsFlow(): Flow<ConversationsPayload> = execute()

    fun execute(isActive: Boolean = true): Flow<ConversationsPayload> {
        // With no active network the returned flow completes at once and emits nothing.
        val query = networkRepository.getActiveNetwork()?.eid ?: return emptyFlow()
        // Throws when execute is called with an active network but no stored account id.
        val accountId = sharedStorageUtils.accountId!!

        return merge(
            getConversationUpdatesFlow(accountId, query, Event.CREATED)
                .onEach { payload ->
                    // Created events are only handled while the caller is active
                    if (!isActive) {
                        // onEach passes the payload on unchanged, so inactive callers still
                        // receive created events; only the fetch is skipped.
                        return@onEach
                    }

                    logEvent(accountId, payload)
                    // Collection of created events waits here until the fetch finishes.
                    fetchMessageAndConversation(query, payload.messageEid, payload.conversationEid)
                },
            getConversationUpdatesFlow(accountId, query, Event.DELETED)
                .onEach { payload ->
                    logEvent(accountId, payload)
                },
            getConversationUpdatesFlow(accountId, query, Event.LEFT)
                .onEach { payload ->
                    logEvent(accountId, payload)
                    chatRepository.removeConversation(payload.conversationEid)
                }
        ).flowOn(ioDispatcher)
    }

    /**
     * Each of the three calls builds its own flow from the one cached consumer. For example, a
     * DELETED payload from another network is dropped by the filter.
     */
    private fun getConversationUpdatesFlow(messagesChannelId: String, networkEid: String, emitterEvent: Event) =
        notificationBus.getNotificationFlow(getConsumerForAccountId(messagesChannelId))
            .map { (_, data) ->
                val json = (data as JSONObject).toString()
                // Converts the JSONObject to a string and back into the payload class. A
                // non-JSONObject value fails the cast, and retry handles that failure.
                gson.fromJson(json, ConversationsPayload::class.java)
            }
            .filter { payload -> payload.event == emitterEvent && payload.networkEid == networkEid }
            // Log the error and keep listening
            .retry { t ->
                Logger.debug(TAG, "Error listening for updates: messages:$messagesChannelId, event=$emitterEvent")
                Logger.reportWarning(message = "Error listening for updates: messages:$messagesChannelId", throwable = t)
                // Returning true re-collects the bus flow after any error, with no limit. The
                // notification that failed is not delivered.
                true
            }

    private fun getConsumerForAccountId(accountId: String): ChannelConsumer {
        // Caching one ChannelConsumer per account makes subscribe, unsubscribe and
        // getNotificationFlow all receive the same instance for that account; getOrPut on the
        // concurrent map keeps the first one stored even when two threads race.
        return consumerMap.getOrPut(accountId) { ChannelConsumer("messages:" + accountId) }
    }

    private fun logEvent(accountId: String, payload: ConversationsPayload) {
        val type = payload.event
        val messageEid = payload.messageEid
        val conversationEid = payload.conversationEid
        Logger.debug(TAG, "Received emitter event for channel=messages:$accountId, type=$type, messageEid=$messageEid, conversationEid=$conversationEid")
    }

    private suspend fun fetchMessageAndConversation(networkEid: String, messageEid: String, conversationEid: String) {
        // An empty chat flow or a null result counts as "not stored", so the full chat details are
        // loaded instead of the single message.
        if (chatRepository.getChatByEidFlow(conversationEid).firstOrNull()?.toNullable() == null) {
            // Only the first emission is awaited.
            loadChatDetailsUseCase.execute(networkEid, conversationEid).firstOrNull()
        } else {
            loadConversationMessagesUseCase.loadSingle(networkEid, conversationEid, messageEid)
        }
    }

    companion object {
        private val TAG: String = ListenForConversationsUpdatesUseCase::class.java.simpleName
    }
}
