/*
 * Turns the extras of a tapped push notification into a navigation target. invoke checks the
 * network id, then getPushMessageDetails maps the push type to a message id and embed flag.
 * Journeys and conversations navigate directly. Other types are fetched through getMessageDetails
 * on the IO dispatcher, and messageToNavigation picks the screen, sometimes storing the message
 * via dbHandler. Missing ids, unknown push types or a null flag end at NavigateToAlertsList, while
 * a failed fetch or an unknown fetched type throws FailedToLoadPushMessage to the caller.
 */
package com.vallelix.usecase.main

import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.ui.activities.MainActivity
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToAlertsList
import com.vallelix.ui.navigation.NavigateToCommentThread
import com.vallelix.ui.navigation.NavigateToConversation
import com.vallelix.ui.navigation.NavigateToEvent
import com.vallelix.ui.navigation.NavigateToJourney
import com.vallelix.ui.navigation.NavigateToNewsItem
import com.vallelix.ui.navigation.NavigateToPoll
import com.vallelix.ui.navigation.NavigateToTask
import com.vallelix.ui.navigation.NavigateToUpdate
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HandlePushNotificationUseCase(
    private val messageRepository: MessageRepository,
    private val logger: Logger,
    private val analyticsWrapper: AnalyticsWrapper,
    private val dbHandler: IDBHandler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    @Suppress("ReturnCount")
    suspend operator fun invoke(pushMessageExtra: PushMessage.Extra): NavigateTo {
        val networkEid = pushMessageExtra.networkEid
        // A null and an empty network id are treated alike.
        if (networkEid.isNullOrEmpty()) {
            logger.report("Push message networkEID is empty.")
            return NavigateToAlertsList
        }

        // Null here means an unrecognized type, or a news, event or comment push without its id.
        val messageDetails = getPushMessageDetails(
            networkEid,
            pushMessageExtra,
            pushMessageExtra.pushMessageType,
            pushMessageExtra.type,
        )
            ?: return NavigateToAlertsList
        val messageEid = messageDetails.messageEid
        val embedFlag = messageDetails.embedFlag

        // Journey, conversation, update, poll and task details may carry a null id taken straight
        // from the extras, and this check catches it.
        if (messageEid.isNullOrEmpty()) {
            return NavigateToAlertsList
        }
        // Journey and conversation carry a null embed flag, so they must return before the flag
        // check and need no fetch.
        if (messageDetails.messageType == "journey") {
            return getNavigationForJourney(messageEid)
        }
        if (messageDetails.messageType == "conversation") {
            return NavigateToConversation(messageEid, isStreamChat = false)
        }
        // Every type that reaches this point gets a non-null flag from getPushMessageDetails, so
        // this branch only runs if that mapping changes.
        if (embedFlag == null) {
            logger.report("embedFlag is unexpectedly null when handling push notifications")
            return NavigateToAlertsList
        }

        return messageToNavigation(getMessageDetails(networkEid, messageEid, embedFlag), embedFlag)
    }

    /**
     * Records the click analytics event before handing back the journey target.
     */
    private fun getNavigationForJourney(journeyEid: String): NavigateTo {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "[EJ] Click on push notification",
                mapOf("Journey ID" to journeyEid),
            ),
            false,
        )
        return NavigateToJourney(journeyEid)
    }

    @Suppress("ReturnCount")
    private fun getPushMessageDetails(
        networkEid: String,
        pushMessageExtra: PushMessage.Extra,
        pushMessageType: String?,
        pushMessageDataType: String?,
    ): PushMessageDetails? {
        // The specific push type wins over the generic data type when both are present.
        val messageType = pushMessageType ?: pushMessageDataType

        messageType?.also {
            when (it) {
                "journey" ->
                    return PushMessageDetails(pushMessageExtra.journeyEid, it, null)
                "update",
                "poll",
                "task",
                -> {
                    // For example, pushMessageType "poll" yields FULL_MESSAGE, while a null
                    // pushMessageType with type "poll" yields FULL_MESSAGE_FULL_PARENT.
                    val embedType = if (pushMessageType != null) {
                        MessageRepository.MessageEmbedFlag.FULL_MESSAGE
                    } else {
                        MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT
                    }
                    return PushMessageDetails(
                        pushMessageExtra.messageEid,
                        it,
                        embedType,
                    )
                }
                "news" ->
                    return pushMessageExtra.messageEid?.let { messageEid ->
                        PushMessageDetails(
                            messageEid,
                            it,
                            MessageRepository.MessageEmbedFlag.CONCISE_MESSAGE_CONCISE_PARENT,
                        )
                    }
                "conversation" ->
                    return PushMessageDetails(pushMessageExtra.conversationEid, it, null)
                "event" ->
                    return pushMessageExtra.messageEid?.let { messageEid ->
                        PushMessageDetails(
                            messageEid,
                            it,
                            MessageRepository.MessageEmbedFlag.EVENT,
                        )
                    }
                "comment" ->
                    return pushMessageExtra.commentEid?.let { commentEid ->
                        PushMessageDetails(
                            commentEid,
                            it,
                            MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT,
                        )
                    }
            }
        }

        // Unknown specific type: retry with the generic push type
        if (pushMessageType != null) {
            // The retry passes a null specific type, so recursion is at most one level deep; e.g.
            // specific "digest" with generic "update" resolves to update with
            // FULL_MESSAGE_FULL_PARENT.
            return getPushMessageDetails(networkEid, pushMessageExtra, null, pushMessageDataType)
        }
        // Reached when both types are null, or when the generic type is unrecognized.
        Logger.debug(MainActivity.TAG, "Unknown pushMessageType in the push bundle: $pushMessageDataType")
        return null
    }

    /**
     * messageEid is nullable because the extras may lack it, and embedFlag is null for journey and
     * conversation.
     */
    private data class PushMessageDetails(
        val messageEid: String?,
        val messageType: String,
        val embedFlag: MessageRepository.MessageEmbedFlag?,
    )

    /**
     * Fetches the message details from the repository on the IO dispatcher.
     */
    private suspend fun getMessageDetails(
        networkEid: String,
        pushMessageEid: String,
        embedFlag: MessageRepository.MessageEmbedFlag,
    ): MessageResponse {
        return withContext(ioDispatcher) {
            logger.logBreadcrumbs("loadPushMessageThenOpen()")

            // Bridges the callback API into a suspension, so the success callback returns the
            // message and the failure callback surfaces as a thrown FailedToLoadPushMessage.
            suspendCoroutine<MessageResponse> { continuation ->
                messageRepository.getMessageDetails(
                    networkEid,
                    pushMessageEid,
                    0,
                    embedFlag,
                    CacheOptions.UPDATE_ONLY,
                    { message, _ ->
                        continuation.resume(message)
                    },
                    {
                        continuation.resumeWithException(FailedToLoadPushMessage())
                    },
                )
            }
        }
    }

    /**
     * A fetched comment with an embedded parent is redirected to that parent; a comment without
     * one keeps type "comment" and ends in the throwing branch.
     */
    @Suppress("ReturnCount")
    private fun messageToNavigation(
        message: MessageResponse,
        embedFlag: MessageRepository.MessageEmbedFlag,
    ): NavigateTo {
        var messageType: String? = message.messageType
        var messageEid: String = message.eid
        var isUsingParent = false
        val parentMessage: MessageResponse
        var parentComment: MessageResponse.ParentComment? = null

        val embeddedParent = message.embedded?.parent
        // For example, a comment whose embedded parent is news item P sets messageType to "news",
        // messageEid to P and parentMessage to the parent.
        if (messageType == "comment" && embeddedParent != null) {
            parentComment = message.parentComment
            messageType = embeddedParent.messageType
            messageEid = embeddedParent.eid
            parentMessage = embeddedParent
            isUsingParent = true
        } else {
            parentMessage = message
        }

        // parentComment is only set on the redirect path, so when it is present the comment thread
        // opens and the parent-type screens below are skipped.
        if (parentComment != null) {
            return NavigateToCommentThread(parentComment.eid, messageEid, true)
        }

        // Only news and update screens persist the message, and only when the embed flag implies
        // the full content was fetched.
        return when (messageType) {
            "news" -> {
                if (isFullMessageRequested(isUsingParent, embedFlag)) {
                    dbHandler.addMessage(parentMessage)
                }
                NavigateToNewsItem(messageEid)
            }
            "task" -> NavigateToTask(messageEid)
            "poll" -> NavigateToPoll(messageEid)
            "update", "app_update" -> {
                if (isFullMessageRequested(isUsingParent, embedFlag)) {
                    dbHandler.addMessage(parentMessage)
                }
                NavigateToUpdate(messageEid)
            }
            "event" -> NavigateToEvent(messageEid)
            else -> {
                // Also covers a null messageType; it logs before throwing so the fetched type is
                // visible.
                Logger.error(
                    MainActivity.TAG,
                    "Unknown messageType in the push bundle: $messageType",
                    null,
                )
                throw FailedToLoadPushMessage()
            }
        }
    }

    /**
     * FULL_MESSAGE_FULL_PARENT always counts, and FULL_MESSAGE counts only when no redirect to the
     * parent happened; && binds tighter than ||, so CONCISE_MESSAGE_CONCISE_PARENT from a news
     * push never stores.
     */
    private fun isFullMessageRequested(
        isUsingParent: Boolean,
        embedFlag: MessageRepository.MessageEmbedFlag,
    ): Boolean =
        embedFlag == MessageRepository.MessageEmbedFlag.FULL_MESSAGE_FULL_PARENT ||
            !isUsingParent && embedFlag == MessageRepository.MessageEmbedFlag.FULL_MESSAGE

    /**
     * Extends Throwable directly, so a catch of Exception does not catch it.
     */
    class FailedToLoadPushMessage : Throwable()
}
