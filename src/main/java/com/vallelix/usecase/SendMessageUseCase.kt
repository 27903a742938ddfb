/*
 * Sends a drafted message to the server, either as a new post or as an edit, then stores the
 * server's copy locally and reports whether the server assigned a new conversation. The pipeline
 * reads the draft once from the compose store, calls the create or update endpoint, and passes a
 * triple of message eid, server conversation eid and draft down the flow. Side effects then record
 * analytics, refresh the local copy or chat, and the draft is deleted in the completion hook.
 * Nothing runs until the returned cold flow is collected.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.request.EditedMessageRequest
import com.vallelix.module.data.model.api.request.MessageAttachmentRequest
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.MessageResponse.Embed
import com.vallelix.module.data.model.api.response.MessageResponse.Mention
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasUploadsModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.module.data.model.domain.UploadModel.State
import com.vallelix.module.data.model.domain.VideoModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.collectFiles
import com.vallelix.util.collectImages
import com.vallelix.util.onSuccessfulCompletion
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Every collaborator is injected. Remote calls go through messageService, the local message store
 * through dbHandler, and private chats through chatRepository and loadConversationMessagesUseCase.
 * The class holds no mutable state of its own, so concurrent executions share only these
 * dependencies.
 */
class SendMessageUseCase(
    private val composeRepository: ComposeRepository,
    private val messageService: MessageService,
    private val messageEmbedProvider: MessageDetailEmbedProvider,
    private val dbHandler: IDBHandler,
    private val getMessageContainerIdsUseCase: GetMessageContainerIdsUseCase,
    private val analyticsWrapper: AnalyticsWrapper,
    private val chatRepository: ChatRepository,
    private val loadConversationMessagesUseCase: LoadConversationMessagesUseCase,
) {
    // Emits realConversationEid if a new conversation (chat) has been created by posting and null otherwise
    fun execute(
        networkEid: String,
        messageEid: String,
        isEdit: Boolean,
        isMarkdown: Boolean = false,
    ): Flow<String?> = composeRepository
        .getMessageByEidFlow(messageEid)
        .take(1)
        .map { composedMessage ->
            val markAsUnread = composedMessage.publishAt
            // isComment is read only on the edit path, where comment edits send null for the
            // comment and reaction switches instead of a boolean.
            val isComment = composedMessage.type == Type.COMMENT

            // When publishAt (held in markAsUnread) is non-null, the request gets status
            // "scheduled" and a timestamp whose ZZZZZ offset prints as "+02:00" style, or "Z" at
            // zero offset. Body and markdownBody are mutually exclusive, chosen by isMarkdown.
            if (!isEdit) {
                // The draft's first recipient is sent as recipient for non-comments and as parent
                // for comments. The recipients list is always empty.
                val messageResponse = messageService.createMessage(
                    networkEid,
                    NewMessageRequest(
                        messageType = composedMessage.type.type,
                        body = composedMessage.body.takeIf { !isMarkdown },
                        markdownBody = composedMessage.markdownBody.takeIf { isMarkdown },
                        isCommentable = !composedMessage.restrictionState.isCommentDisabled,
                        isReactable = !composedMessage.restrictionState.isReactionDisabled,
                        status = if (markAsUnread != null) "scheduled" else null,
                        publishAt = markAsUnread?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")),
                        recipient = composedMessage.recipient().takeIf { composedMessage.type != Type.COMMENT },
                        recipients = emptyList(),
                        parent = composedMessage.recipient().takeIf { composedMessage.type == Type.COMMENT },
                        parentCommentEid = composedMessage.parentCommentEid,
                        embeds = composedMessage.collectEmbed(),
                        mentions = composedMessage.mentions.map { it.toLegacy() },
                        attachments = composedMessage.collectAttachments(),
                        images = composedMessage.collectImagesForUpdates(),
                        videos = composedMessage.collectVideos(),
                        files = composedMessage.collectFilesForUpdates(),
                    ),
                )
                // The conversation eid comes from the create response and is null when the
                // response carries no conversation data.
                Triple(messageResponse.eid, messageResponse.data?.conversation?.eid, composedMessage)
            } else {
                // The update response is discarded. The edited message keeps its eid, and no
                // conversation eid is known, so null is passed on.
                messageService.updateMessage(
                    networkEid,
                    messageEid,
                    EditedMessageRequest(
                        body = composedMessage.body.takeIf { !isMarkdown },
                        markdownBody = composedMessage.markdownBody.takeIf { isMarkdown },
                        embed = composedMessage.collectEmbed(),
                        mentions = composedMessage.mentions.map { it.toLegacy() },
                        attachments = composedMessage.collectAttachments(),
                        images = composedMessage.collectImagesForUpdates(),
                        videos = composedMessage.collectVideos(),
                        files = composedMessage.collectFilesForUpdates(),
                        commentsEnabled = if (isComment) null else !composedMessage.restrictionState.isCommentDisabled,
                        reactionsEnabled = if (isComment) null else !composedMessage.restrictionState.isReactionDisabled,
                    ),
                )

                // When editing realMessageEid is the same as the input messageEid
                Triple(messageEid, null, composedMessage)
            }
        }
        .onEach { (realMessageEid, realConversationEid, composedMessage) ->
            val realConversationOrTemporaryEid = realConversationEid ?: composedMessage.recipient()?.eid

            // For comments the draft's recipient is the commented-on message, so the fallback eid
            // serves as the parent eid for the task check. Analytics fire only for new posts, and
            // never when there is neither a server conversation nor a recipient.
            if (!isEdit && realConversationOrTemporaryEid != null) {
                logAddCommentToTaskEvent(composedMessage, realConversationOrTemporaryEid)
            }

            // This runs before the final map, so a thrown exception here ends the flow before any
            // value is emitted. The final map then emits the server conversation eid only when it
            // differs from the draft's recipient. For example, a local chat "L" answered with "C"
            // emits "C", while an edit (null conversation) emits null.
            fetchNewMessage(
                realMessageEid = realMessageEid,
                realConversationEid = realConversationOrTemporaryEid,
                composedMessage = composedMessage,
                networkEid = networkEid,
                isEdit = isEdit,
            )
        }.map { (_, realConversationEid, composedMessage) ->
            getNewRealConversationEidOrNull(realConversationEid, composedMessage.recipient()?.eid)
        }
        .onSuccessfulCompletion {
            // The draft is removed by the caller's messageEid, which is also the edited message's
            // eid on the edit path.
            composeRepository.deleteMessage(messageEid)
        }

    /**
     * Returns realEid only if it differs from the eid the composed message was addressed to.
     */
    private fun getNewRealConversationEidOrNull(realEid: String?, possiblyFakeEid: String?) =
        realEid.takeIf { realEid != possiblyFakeEid }


    /**
     * Only comments whose parent is found in the local store with task type are logged. A parent
     * missing from the store counts as UNKNOWN and logs nothing. Two uploads typed "image" and
     * null report "2" and "image", because null upload types are dropped before joining.
     */
    private fun logAddCommentToTaskEvent(
        message: ComposeMessageModel,
        parentEid: String,
    ) {
        if (message.type == Type.COMMENT) {
            val parentMessage = dbHandler.getMessage(parentEid)
            val parentType = parentMessage?.messageType ?: Type.UNKNOWN.type
            if (parentType == Type.TASK.type) {
                analyticsWrapper.logEvent(
                    event = Event.SimpleEvent(
                        "[TM] Add Comment to Task",
                        properties = mapOf(
                            "No. of attachments" to message.uploads.size.toString(),
                            "Type of attachments" to message.uploads.mapNotNull { it.uploadType }.joinToString(","),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Private messages are not refetched. They either upgrade the local chat or load the single
     * posted message. Every other type is refetched in full from the server and written to the
     * local store.
     */
    private suspend fun fetchNewMessage(
        realMessageEid: String,
        realConversationEid: String?,
        composedMessage: ComposeMessageModel,
        networkEid: String,
        isEdit: Boolean,
    ) {
        when (composedMessage.type) {
            Type.PRIVATE -> {
                if (realConversationEid == null) {
                    // This is reached only when the server returned no conversation and the draft
                    // has no recipient, since the caller already fell back to the recipient eid.
                    throw Exception("non-null real conversationEid expected for a private message")
                }
                notifyPrivateMessagePosted(
                    networkEid = networkEid,
                    realMessageEid = realMessageEid,
                    realConversationEid = realConversationEid,
                    originalConversationEid = composedMessage.recipient()?.eid,
                )
            }

            else -> {
                // The full-message embed spec is non-null asserted, so a null from the provider
                // throws here and fails the send flow.
                val messageToPost = messageService.getMessageCo(
                    networkEid = networkEid,
                    messageEid = realMessageEid,
                    embed = messageEmbedProvider.getEmbed(0, MessageRepository.MessageEmbedFlag.FULL_MESSAGE)!!,
                ).let { messageResponse ->
                    getMessageContainerIdsUseCase.execute(messageResponse, networkEid).let { containerIds ->
                        val correctParent = getParentMessage(isEdit, realMessageEid, composedMessage)
                        (
                            if (isMessageCommentToTask(messageResponse, composedMessage, correctParent)) {
                                // The stored parent replaces the server's parentEid for top-level
                                // comments on tasks. The non-null assertion holds because
                                // isMessageCommentToTask requires a non-null parent.
                                messageResponse.copy(parentEid = correctParent!!.eid)
                            } else {
                                messageResponse
                            }
                            ) to containerIds
                    }
                }

                // The container ids are spread as varargs, so this must be an array. The message
                // is stored under each of the ids.
                dbHandler.addMessage(messageToPost.first, *messageToPost.second)
            }
        }
    }

    /**
     * On edit the parent is found by looking up the stored message and then its parentEid. On
     * create the draft's first recipient is taken as the parent. Both lookups use only the local
     * store and yield null when a message is absent.
     */
    private fun getParentMessage(
        isEdit: Boolean,
        realMessageEid: String,
        composedMessage: ComposeMessageModel,
    ): MessageResponse? = (
        if (isEdit) {
            dbHandler.getMessage(realMessageEid)?.parentEid?.let(dbHandler::getMessage)
        } else {
            composedMessage.recipient()?.eid?.let(dbHandler::getMessage)
        }
        )

    /**
     * Nested replies, that is those with a parentCommentEid, never match, so only direct comments
     * on a task have their parent rewritten.
     */
    private fun isMessageCommentToTask(
        message: MessageResponse,
        composedMessage: ComposeMessageModel,
        parentMessage: MessageResponse?,
    ): Boolean = message.messageType == "comment" && composedMessage.parentCommentEid === null &&
        parentMessage != null && parentMessage.messageType == "task"

    /**
     * Decides between chat upgrade and single-message load. For example, original "local-1" with
     * real "c-9" upgrades the chat, while "c-9" for both or a null original loads the message
     * instead.
     */
    private suspend fun notifyPrivateMessagePosted(
        networkEid: String,
        realMessageEid: String,
        realConversationEid: String,
        originalConversationEid: String?,
    ): Unit = when {
        realConversationEid != originalConversationEid && originalConversationEid != null -> {
            // upgrade the local chat to the real conversation eid
            chatRepository.upgradeLocalChat(
                localConversationEid = originalConversationEid,
                newConversationEid = realConversationEid,
            )
        }

        else ->
            // just load the posted message of the conversation
            loadConversationMessagesUseCase.loadSingle(
                networkEid = networkEid,
                conversationEid = realConversationEid,
                messageEid = realMessageEid,
            )
    }

    /**
     * Only the first recipient is used, and the result is null when the draft has none. It is
     * recomputed on each call rather than cached.
     */
    private fun ComposeMessageModel.recipient(): MessageRecipientRequest? = recipients
        .firstOrNull()?.let { MessageRecipientRequest(eid = it.eid, type = it.type.type) }

    /**
     * Converts the domain mention into the response model, flattening its type to the type's
     * string value.
     */
    private fun MentionModel.toLegacy(): Mention = Mention(
        eid = eid,
        type = type.type,
        length = length,
        start = start,
    )

    /**
     * Only EmbedUrlModel attachments become embeds, and all other attachment kinds are skipped
     * here.
     */
    private fun HasAttachmentsModel.collectEmbed(): List<Embed> = attachments
        .filterIsInstance<EmbedUrlModel>()
        .map {
            Embed(
                embedUrl = it.url,
                metadata = Embed.Metadata(
                    providerUrl = it.providerUrl,
                    description = it.description,
                    title = it.title,
                    type = it.urlType,
                    thumbnailWidth = it.thumbnailWidth,
                    thumbnailHeight = it.thumbnailHeight,
                    giphyId = it.giphyId,
                ),
                desktopThumbnailUrl = it.thumbnailUrl,
            )
        }

    /**
     * Updates send nothing here, because their images, videos and files travel in dedicated lists.
     * Other types send non-embed attachments plus finished uploads. For example, attachments
     * [embed e1, file f1] with uploads [finished u1, uploading u2] give [f1, u1].
     */
    private fun <T> T.collectAttachments(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel {
        return when (type) {
            Type.UPDATE -> emptyList()
            else -> {
                val alreadyProcessedEids = mutableSetOf<String>()
                // map is used only for its side effect of filling the set, and its result list is
                // discarded.
                attachments
                    .filterIsInstance<EmbedUrlModel>()
                    .map { alreadyProcessedEids.add(it.eid) }
                (
                    attachments
                        // skip all unnecessary attachments (e.g. already encoded embeds)
                        .filterNot { alreadyProcessedEids.contains(it.eid) }
                        .map { MessageAttachmentRequest(eid = it.eid) }
                    ) + uploads
                    .map { it.state }
                    .filterIsInstance<State.Finished>()
                    .map { MessageAttachmentRequest(eid = it.uploadEid) }
            }
        }
    }

    /**
     * The image list is filled only for updates and delegates to the shared collectImages helper.
     * Other types carry images through collectAttachments.
     */
    private fun <T> T.collectImagesForUpdates(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel {
        return when (type) {
            Type.UPDATE -> collectImages()
            else -> emptyList()
        }
    }

    /**
     * For updates the result lists videos already attached before finished uploads whose
     * uploadType is "video". Unfinished uploads are left out.
     */
    private fun <T> T.collectVideos(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel {
        return when (type) {
            Type.UPDATE -> {
                val alreadyAttachedVideos = (
                    attachments
                        .filterIsInstance<VideoModel>()
                        .map { MessageAttachmentRequest(eid = it.eid) }
                    )
                val toBeAttachedVideos = (
                    uploads
                        .filter { it.uploadType == "video" }
                        .map { it.state }
                        .filterIsInstance<State.Finished>()
                        .map { MessageAttachmentRequest(eid = it.uploadEid) }
                    )
                alreadyAttachedVideos + toBeAttachedVideos
            }

            else -> emptyList()
        }
    }

    /**
     * The file list is filled only for updates and delegates to collectFiles. It mirrors the image
     * handling above.
     */
    private fun <T> T.collectFilesForUpdates(): List<MessageAttachmentRequest> where T : HasAttachmentsModel, T : HasUploadsModel {
        return when (type) {
            Type.UPDATE -> collectFiles()
            else -> emptyList()
        }
    }
}
