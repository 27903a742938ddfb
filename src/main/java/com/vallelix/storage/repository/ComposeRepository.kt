/*
 * Holds in-memory draft state for messages being composed in nine maps, one per aspect, each keyed
 * by message eid and held in a MutableStateFlow. getInitializedMessageByEidFlow seeds all nine for
 * an eid, from the database or from a blank message. getMessageByEidFlow then combines that eid's
 * entries with its uploads from UploadRepository into a ComposeMessageModel. Edit methods wrap the
 * current entry in a new model and publish a changed map, so each edit builds on the previous
 * wrapper. Except saveRecipient, which waits for seeding, they do nothing for an unseeded eid, and
 * deleteMessage removes the eid so that it is seeded afresh.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.emptyToNull
import com.gojuno.koptional.toOptional
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.domain.HasUploadsModelImpl
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasAttachmentsModelImpl
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasBodyModelImpl
import com.vallelix.module.data.model.domain.HasConversationModelImpl
import com.vallelix.module.data.model.domain.HasMarkDownBodyModel
import com.vallelix.module.data.model.domain.HasMarkdownBodyModelImpl
import com.vallelix.module.data.model.domain.HasPublishDateModel
import com.vallelix.module.data.model.domain.HasPublishDateModelImpl
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.HasRecipientsModelImpl
import com.vallelix.module.data.model.domain.HasRestrictableModelImpl
import com.vallelix.module.data.model.domain.LegacyHasAttachmentsModel
import com.vallelix.module.data.model.domain.LegacyHasBodyModel
import com.vallelix.module.data.model.domain.LegacyHasMarkDownBodyModel
import com.vallelix.module.data.model.domain.LegacyHasParentCommentModel
import com.vallelix.module.data.model.domain.LegacyHasPublishDateModel
import com.vallelix.module.data.model.domain.LegacyHasRecipientsModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.LegacyRestrictableModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.news.GetRestrictionStateUseCase
import com.vallelix.storage.repository.news.RestrictionState
import com.vallelix.ui.models.mappers.createMetadataWithInteractionPermissions
import com.vallelix.usecase.uploader.UploadRepository
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Arrays have component1 to component5 in the standard library. These add the sixth to tenth, so
 * the combine transform in getMessageByEidFlow can destructure all ten values it receives.
 */
private operator fun <T> Array<T>.component6(): T = this[5]

private operator fun <T> Array<T>.component7(): T = this[6]

private operator fun <T> Array<T>.component8(): T = this[7]

private operator fun <T> Array<T>.component9(): T = this[8]

private operator fun <T> Array<T>.component10(): T = this[9]

class ComposeRepository(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val uploadRepository: UploadRepository,
    private val dbHandler: IDBHandler,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val getRestrictionStateUseCase: GetRestrictionStateUseCase,
) {
    /**
     * StateFlow drops a new value that equals the current one, and ConcurrentHashMap compares
     * contents. So collectors see a change only when a map with different entries is assigned,
     * while writing into .value changes the current map with no emission.
     */
    private val messageStorage: MutableStateFlow<ConcurrentHashMap<String, MessageModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val recipientsStorage: MutableStateFlow<ConcurrentHashMap<String, HasRecipientsModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val attachmentsStorage: MutableStateFlow<ConcurrentHashMap<String, HasAttachmentsModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val bodyStorage: MutableStateFlow<ConcurrentHashMap<String, HasBodyModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val markdownBodyStorage: MutableStateFlow<ConcurrentHashMap<String, HasMarkDownBodyModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val conversationStorage: MutableStateFlow<ConcurrentHashMap<String, HasConversationModelImpl>> =
        MutableStateFlow(ConcurrentHashMap())
    private val parentCommentsStorage: MutableStateFlow<ConcurrentHashMap<String, LegacyHasParentCommentModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val restrictableStorage: MutableStateFlow<ConcurrentHashMap<String, RestrictableModel>> =
        MutableStateFlow(ConcurrentHashMap())
    private val publishDateStorage: MutableStateFlow<ConcurrentHashMap<String, HasPublishDateModel>> =
        MutableStateFlow(ConcurrentHashMap())

    /**
     * Set to true by updateMarkdownBody and removed only by deleteMessage. Seeding never sets it,
     * so it separates edits made here from the markdown loaded with the draft.
     */
    private val markdownModifiedTracker = ConcurrentHashMap<String, Boolean>()

    /**
     * Every active-network emission calls initialiseStorage, which seeds only an absent eid, so a
     * network change keeps edits already made. flatMapLatest then cancels the previous combined
     * flow and starts a new one, and flowOn runs the seeding, including the database read, on the
     * injected dispatcher.
     */
    fun getInitializedMessageByEidFlow(
        messageEid: String,
        messageType: MessageModel.Type,
        otherUserEid: String?,
        parentCommentEid: String?,
    ): Flow<ComposeMessageModel> = networkRepositoryCo.getActiveNetworkFlow()
        .onEach { activeNetwork ->
            initialiseStorage(messageEid, messageType, otherUserEid, parentCommentEid, activeNetwork)
        }
        .flatMapLatest {
            getMessageByEidFlow(messageEid)
        }
        .flowOn(dispatcher)

    /**
     * Each map flow is reduced to this eid's entry and passed through filterSome. combine emits
     * nothing until all ten flows have emitted once; after that, any single change re-emits with
     * the latest values of the rest.
     */
    fun getMessageByEidFlow(messageEid: String): Flow<ComposeMessageModel> {
        val messageFlow = messageStorage.map { it[messageEid].toOptional() }.filterSome()
        val recipientsFlow = recipientsStorage.map { it[messageEid].toOptional() }.filterSome()
        val attachmentsFlow = attachmentsStorage.map { it[messageEid].toOptional() }.filterSome()
        val bodyFlow = bodyStorage.map { it[messageEid].toOptional() }.filterSome()
        val conversationFlow = conversationStorage.map { it[messageEid].toOptional() }.filterSome()
        val uploadingFlow = uploadRepository.getUploadByMessageIdFlow(messageEid)
        val markdownBodyFlow = markdownBodyStorage.map { it[messageEid].toOptional() }.filterSome()
        val parentCommentsFlow = parentCommentsStorage.map { it[messageEid].toOptional() }.filterSome()
        val restrictableFlow = restrictableStorage.map { it[messageEid].toOptional() }.filterSome()
        val publishDateFlow = publishDateStorage.map { it[messageEid].toOptional() }.filterSome()

        // With more than five flows, combine passes the transform an array of a common supertype,
        // so each element is cast back. The destructuring order must match the order of the flows
        // listed here, or the casts throw.
        return combine(
            messageFlow, recipientsFlow, attachmentsFlow, bodyFlow, conversationFlow, uploadingFlow,
            markdownBodyFlow, parentCommentsFlow, restrictableFlow, publishDateFlow,
        ) { (message, recipients, attachments, body, conversation, uploads, markdownBody, parentComment, restrictable, publishDate) ->
            @Suppress("UNCHECKED_CAST")
            ComposeMessageModel(
                message as MessageModel, body as HasBodyModel, markdownBody as HasMarkDownBodyModel,
                recipients as HasRecipientsModel, attachments as HasAttachmentsModel,
                conversation as HasConversationModelImpl, HasUploadsModelImpl(message, uploads as List<UploadModel>),
                parentComment as LegacyHasParentCommentModel, restrictable as RestrictableModel,
                publishDate as HasPublishDateModel,
            )
        }
    }

    /**
     * Removes entries from the current maps in place, so no map StateFlow emits. Because
     * messageStorage loses the eid, the next initialiseStorage seeds every map again, and the
     * markdown flag reads false.
     */
    fun deleteMessage(messageEid: String) {
        messageStorage.value.remove(messageEid)
        recipientsStorage.value.remove(messageEid)
        attachmentsStorage.value.remove(messageEid)
        bodyStorage.value.remove(messageEid)
        markdownBodyStorage.value.remove(messageEid)
        conversationStorage.value.remove(messageEid)
        uploadRepository.clearUploads(messageEid)
        parentCommentsStorage.value.remove(messageEid)
        restrictableStorage.value.remove(messageEid)
        markdownModifiedTracker.remove(messageEid)
        publishDateStorage.value.remove(messageEid)
    }

    /**
     * Drops existing embeds of the same kind as meta (with or without giphyId) and then appends
     * meta, so at most one embed of that kind remains. For example, [embed A without giphyId,
     * embed G with giphyId, other attachment P] plus an embed H with giphyId gives [A, P, H].
     */
    fun addUrlMeta(messageEid: String, meta: EmbedUrlModel) {
        val selfValue = ConcurrentHashMap(attachmentsStorage.value)
        selfValue[messageEid]?.let {
            val currentValue = it.attachments
            val isAddingGiphy = meta.giphyId != null
            val newAttachments = currentValue.filterNot { a ->
                a is EmbedUrlModel && (a.giphyId != null) == isAddingGiphy
            }.toMutableList().apply {
                add(meta)
            }
            val newValue = HasAttachmentsModelImpl(attachments = newAttachments, messageModel = it)
            selfValue[messageEid] = newValue
            attachmentsStorage.value = selfValue
        }
    }

    /**
     * A null group returns without touching the stored recipients, whereas a null RecipientModel
     * clears them. The thumbnail falls back to defaultEmblemThumbnailUrl when emptyToNull yields
     * null.
     */
    suspend fun saveRecipient(messageEid: String, groupModel: GroupModel?) {
        val recipient = groupModel?.let {
            RecipientModel(
                eid = it.eid,
                name = it.name,
                type = RecipientModel.Type.GROUP,
                thumbnailUrl = it.emblemUrlSmall.emptyToNull()
                    ?: it.defaultEmblemThumbnailUrl,
            )
        } ?: return

        saveRecipient(messageEid, recipient)
    }

    suspend fun saveRecipient(messageEid: String, user: UserModel) {
        saveRecipient(
            messageEid,
            RecipientModel(
                eid = user.eid,
                name = user.name.fullName,
                type = RecipientModel.Type.USER,
                thumbnailUrl = user.avatarUrlSmall,
            ),
        )
    }

    /**
     * Replaces the whole list with a single recipient, or with an empty list when null.
     * numRecipients is kept from the previous value rather than recomputed. Waits until the draft
     * is seeded, since the recipient of a new draft is set while LoadData is still seeding it.
     */
    suspend fun saveRecipient(messageEid: String, recipient: RecipientModel?) {
        // Seeding writes recipients before it assigns messageStorage, so once this wait ends the
        // recipients entry for the eid is present.
        messageStorage.first { it.containsKey(messageEid) }
        val selfValue = ConcurrentHashMap(recipientsStorage.value)
        selfValue[messageEid]?.let {
            val newValue =
                HasRecipientsModelImpl(
                    recipients = recipient?.let { x -> listOf(x) } ?: listOf(),
                    numRecipients = it.numRecipients,
                    source = it,
                )
            selfValue[messageEid] = newValue
            recipientsStorage.value = selfValue
        }
    }

    fun saveRestrictionState(messageEid: String, restrictionState: RestrictionState) {
        val currentValue = ConcurrentHashMap(restrictableStorage.value)
        // CommentableAndReactable maps straight to OPEN or NO_INTERACTIONS by isAllowed. For
        // Commentable and Reactable, the state comes from GetRestrictionStateUseCase, given the
        // current model and the requested state.
        val modelToUpdate = currentValue[messageEid] ?: return

        currentValue[messageEid] = HasRestrictableModelImpl(
            modelToUpdate,
            when (restrictionState) {
                is RestrictionState.CommentableAndReactable ->
                    if (restrictionState.isAllowed) RestrictableModel.State.OPEN else RestrictableModel.State.NO_INTERACTIONS
                is RestrictionState.Commentable,
                is RestrictionState.Reactable,
                -> getRestrictionStateUseCase.execute(
                    GetRestrictionStateUseCase.Params(
                        model = modelToUpdate,
                        state = restrictionState,
                    ),
                )
            },
        )
        // tryEmit on a MutableStateFlow always succeeds and sets the value, so this publishes the
        // copy as an assignment would.
        restrictableStorage.tryEmit(currentValue)
    }

    fun savePublishDate(newsEid: String, time: ZonedDateTime?) {
        val currentValue = ConcurrentHashMap(publishDateStorage.value)
        // Keyed by the same message eid as the other maps. A null time is passed on with the
        // current model, not ignored.
        val modelToUpdate = currentValue[newsEid] ?: return
        currentValue[newsEid] = HasPublishDateModelImpl(originalDateWrapper = modelToUpdate, time = time)
        publishDateStorage.tryEmit(currentValue)
    }

    /**
     * URL embeds live in the attachment list, so they are removed by eid like any other
     * attachment.
     */
    fun deleteUrlMeta(messageEid: String, metaEid: String) {
        deleteAttachment(messageEid, metaEid)
    }

    fun deleteAttachment(messageEid: String, attachmentId: String) {
        val selfValue = ConcurrentHashMap(attachmentsStorage.value)
        selfValue[messageEid]?.let {
            val currentValue = it.attachments
            // Drops every attachment with a matching eid, duplicates included. An unknown id keeps
            // the same attachments but still stores a new wrapper.
            val newAttachments = currentValue.filter { a -> a.eid != attachmentId }
            val newValue = HasAttachmentsModelImpl(attachments = newAttachments, messageModel = it)
            selfValue[messageEid] = newValue
            attachmentsStorage.value = selfValue
        }
    }

    fun updateBody(messageEid: String, text: String, mentions: List<MentionModel>) {
        // update reruns its lambda if the map changed concurrently. Returning current for an
        // absent eid leaves the StateFlow unchanged, with no emission.
        bodyStorage.update { current ->
            val newValue = ConcurrentHashMap(current)
            newValue[messageEid]?.let {
                newValue[messageEid] = HasBodyModelImpl(body = text, mentions = mentions, messageModel = it)
                newValue
            } ?: current
        }
    }

    fun updateMarkdownBody(messageEid: String, text: String) {
        markdownBodyStorage.update { current ->
            val newValue = ConcurrentHashMap(current)
            newValue[messageEid]?.let {
                newValue[messageEid] = HasMarkdownBodyModelImpl(markdownBody = text, source = it)
                // The lambda may run more than once under contention, and setting true again is
                // harmless. The flag is set only for a seeded eid.
                markdownModifiedTracker[messageEid] = true
                newValue
            } ?: current
        }
    }

    fun hasUserModifiedMarkdown(messageEid: String): Boolean {
        return markdownModifiedTracker[messageEid] ?: false
    }

    /**
     * Seeds every storage for the message once, from the stored message or, if there is none, from a blank one.
     */
    private fun initialiseStorage(
        messageId: String,
        messageType: MessageModel.Type,
        otherUserEid: String?,
        parentCommentEid: String?,
        activeNetwork: NetworkResponse,
    ) {
        // messageStorage marks a seeded draft. Seeding runs only when it lacks the eid, so
        // repeated network emissions do not overwrite a draft in progress.
        if (messageStorage.value[messageId] == null) {
            val parentComment = parentCommentEid?.let {
                MessageResponse.ParentComment(
                    eid = it,
                )
            }
            // Only a type that fromLegacy maps to UPDATE takes the network's settings, with
            // comments defaulting to true when the network gives null. Other types get false for
            // comments and null for reactions.
            val isCommentsAllowed =
                if (MessageModel.Type.fromLegacy(messageType.type) == MessageModel.Type.UPDATE) activeNetwork.isCommentsAllowed ?: true else false
            val isReactionsAllowed =
                if (MessageModel.Type.fromLegacy(messageType.type) == MessageModel.Type.UPDATE) activeNetwork.isReactionsAllowed else null
            // The permissions worked out above apply only when no message is stored and a new
            // MessageResponse is built.
            val message = dbHandler.getMessage(messageId) ?: MessageResponse(
                messageId,
                "",
                messageType = messageType.type,
                endUserMetadata = createMetadataWithInteractionPermissions(
                    isCommentable = isCommentsAllowed,
                    isReactable = isReactionsAllowed,
                ),
                isCommentable = isCommentsAllowed,
                isReactable = isReactionsAllowed,
                parentComment = parentComment,
            )
            // Apart from the body and markdown body, writes go straight into the current maps
            // without emitting. The combined flow picks them up when it is first collected after
            // seeding.
            recipientsStorage.value[messageId] =
                LegacyHasRecipientsModel(
                    message,
                )
            attachmentsStorage.value[messageId] =
                LegacyHasAttachmentsModel(
                    message,
                )
            // Body and markdown body are published as new maps, so collectors already watching
            // them receive the seeded entries.
            bodyStorage.update { current ->
                ConcurrentHashMap(current).apply {
                    put(messageId, LegacyHasBodyModel(message))
                }
            }
            markdownBodyStorage.update { current ->
                ConcurrentHashMap(current).apply {
                    put(messageId, LegacyHasMarkDownBodyModel(message))
                }
            }
            conversationStorage.value[messageId] =
                HasConversationModelImpl(
                    conversationWith = otherUserEid,
                )
            // Assigned as a new map, so that the seeded draft is announced to saveRecipient.
            messageStorage.value = ConcurrentHashMap(messageStorage.value).apply {
                put(messageId, LegacyMessageModel(message))
            }
            // These three maps are filled after messageStorage announces the draft. A
            // saveRecipient woken by that assignment reads only recipients, which were written
            // earlier.
            parentCommentsStorage.value[messageId] =
                LegacyHasParentCommentModel(
                    message,
                )
            restrictableStorage.value[messageId] =
                LegacyRestrictableModel(
                    message,
                )
            publishDateStorage.value[messageId] =
                LegacyHasPublishDateModel(
                    source = message,
                )
        }
    }
}
