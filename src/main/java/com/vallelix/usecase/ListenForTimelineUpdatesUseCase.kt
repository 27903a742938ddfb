/*
 * Turns timeline push events for one network, group or user into local message-store updates,
 * exposed as a Flow that never emits and only keeps the subscription alive while it is collected.
 * execute runs the work on the injected IO dispatcher, and subscribeForEvents registers a listener
 * with the TimelineWatcher that it destroys when collection stops. Each incoming JSON event is
 * handled in its own coroutine by handleEvent, which branches on the event name to reload
 * messages, delete one, reload pins or update reactions. Errors thrown while handling an event are
 * logged and do not end the flow.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.service.TimelineWatcher
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.util.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ListenForTimelineUpdatesUseCase(
    private val dbHandler: IDBHandler,
    private val timelineWatcher: TimelineWatcher,
    private val messageRepository: MessageRepository,
    private val deleteMessageUseCaseRx: DeleteMessageUseCaseRx,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val loadPinnedMessagesUseCase: LoadPinnedMessagesUseCase,
    private val messageReactionLocalUpdateUseCase: MessageReactionLocalUpdateUseCase
) {
    fun execute(networkEid: String, groupEid: String?, userEid: String?): Flow<Unit> =
        subscribeForEvents(timelineWatcher, networkEid, groupEid, userEid).flowOn(dispatcher)

    private fun subscribeForEvents(
        watcher: TimelineWatcher,
        networkEid: String,
        groupEid: String?,
        userEid: String?
    ): Flow<Unit> =
        callbackFlow {
            // The separate launch lets the body go on to awaitClose while this coroutine stays
            // suspended holding the registration, and it inherits the producer's Job, so
            // cancelling the flow cancels it and its event handlers.
            CoroutineScope(currentCoroutineContext()).launch {
                // Suspends for as long as the watcher is active; never resumed.
                suspendCancellableCoroutine<Unit> { _ ->
                    val listener: (JSONObject) -> Unit = {
                        launch {
                            runCatching { handleEvent(it, networkEid) }
                                .exceptionOrNull()
                                ?.let { logger.report("Error handling NotificationBus event", it) }
                        }
                    }
                    // Group takes precedence over user, and network is used only when both are
                    // null: groupEid "g1" with userEid "u1" still watches the GROUP timeline.
                    watcher.watch(
                        listener,
                        when {
                            groupEid != null -> TimelineType.GROUP
                            userEid != null -> TimelineType.USER
                            else -> TimelineType.NETWORK
                        },
                        networkEid,
                        groupEid,
                        userEid
                    )
                }
            }

            // execute passes this same watcher instance as the parameter, so this releases the
            // registration made above.
            awaitClose { timelineWatcher.destroy() }
        }

    suspend fun handleEvent(data: JSONObject, networkEid: String) {
        val event = data.optString("event")
        val messageEid = data.optString("message")
        val parentCommentEid = data.optString("parentComment")
        // optString yields an empty string for a missing key, so events without a name or message
        // id are dropped.
        if (event.isEmpty() || messageEid.isEmpty()) return
        // The parent defaults to the message itself: an event with parent "p1" reloads p1, and one
        // with no parent reloads its own message.
        val parentEid = data.optString("parent").ifEmpty { messageEid }
        when (event) {
            EVENT_CREATE, EVENT_TOGGLE_LIKE, EVENT_UPDATE, EVENT_RSVP -> {
                delay(500)
                loadMessage(parentEid, networkEid)
                parentCommentEid.takeUnless { it.isEmpty() }?.let {
                    loadMessage(it, networkEid)
                }
            }
            EVENT_DELETE -> {
                // A message missing from the local store makes the !! throw, and runCatching
                // swallows that, so such deletes are ignored without a log.
                runCatching {
                    val message = dbHandler.getMessage(messageEid)
                    val messageType = MessageModel.Type.fromLegacy(message!!.messageType)
                    deleteMessageUseCaseRx.execute(networkEid, messageEid, messageType, isEmitterDelete = true)
                }
            }
            EVENT_PIN -> loadPinnedMessages(networkEid)
            EVENT_UNPIN -> {
                // When the parent is the oldest stored message, the unpinned message is removed
                // locally instead of refetching the parent.
                if (dbHandler.getOldestMessage()?.eid == parentEid) {
                    dbHandler.removeMessage(messageEid)
                } else {
                    loadMessage(parentEid, networkEid)
                }
            }
            EVENT_LIKE, EVENT_UNLIKE -> {
                val liker = data.optString("liker")
                val reactionType = data.optString("reactionType")
                val previousReactionType = data.optString("previousReactionType")
                runCatching {
                    messageReactionLocalUpdateUseCase.execute(messageEid, event, liker, reactionType, previousReactionType)
                }.onFailure {
                    logger.report("Failed to locally update reactions from emitter", it)
                }
            }
        }
    }

    private suspend fun loadPinnedMessages(networkEid: String) {
        loadPinnedMessagesUseCase.execute(networkEid)
    }

    /**
     * Both callbacks are empty, so handleEvent never learns whether the reload succeeded or
     * failed.
     */
    private fun loadMessage(messageEid: String, networkEid: String) {
        messageRepository.getMessageDetails(
            networkEid,
            messageEid,
            0,
            MessageRepository.MessageEmbedFlag.FULL_MESSAGE,
            CacheOptions.UPDATE_ONLY,
            { _, _ -> },
            {}
        )
    }

    /**
     * Names compared against the payload's "event" field; any other name matches no branch and is
     * ignored.
     */
    companion object {
        private const val EVENT_TOGGLE_LIKE = "toggleLike"
        const val EVENT_LIKE = "like"
        const val EVENT_UNLIKE = "unlike"
        private const val EVENT_UPDATE = "update"
        private const val EVENT_DELETE = "delete"
        private const val EVENT_CREATE = "create"
        private const val EVENT_PIN = "pin"
        private const val EVENT_UNPIN = "unpin"
        private const val EVENT_RSVP = "rsvp"
    }
}
