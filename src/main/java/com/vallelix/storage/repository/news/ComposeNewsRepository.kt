/*
 * Keeps in-memory draft state for composing news messages, keyed by news eid, and exposes it as
 * one combined ComposeNewsModel flow. initializeStorage seeds every per-aspect store from the
 * database copy of the message, or from a fresh draft built from the active network's settings.
 * getNewsByEidFlow joins those stores with the upload flow. The save and delete methods each
 * replace a single aspect by emitting a copied map. getInitializedNewsByEidFlow must run first for
 * an eid, because the save methods silently return when that eid has no entry in their store.
 */
package com.vallelix.storage.repository.news

import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.AcknowledgeableModel
import com.vallelix.module.data.model.domain.AcknowledgeableModelImpl
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasAttachmentsModelImpl
import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.HasBodyModelImpl
import com.vallelix.module.data.model.domain.HasHtmlBodyModel
import com.vallelix.module.data.model.domain.HasHeaderImageModel
import com.vallelix.module.data.model.domain.HasHeaderImageModelImpl
import com.vallelix.module.data.model.domain.HasPublishDateModel
import com.vallelix.module.data.model.domain.HasPublishDateModelImpl
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.HasRecipientsModelImpl
import com.vallelix.module.data.model.domain.HasRestrictableModelImpl
import com.vallelix.module.data.model.domain.HasTitleModel
import com.vallelix.module.data.model.domain.HasTitleModelImpl
import com.vallelix.module.data.model.domain.LegacyAcknowledgeableModel
import com.vallelix.module.data.model.domain.LegacyHasAttachmentsModel
import com.vallelix.module.data.model.domain.LegacyHasBodyModel
import com.vallelix.module.data.model.domain.LegacyHasHeaderImageModel
import com.vallelix.module.data.model.domain.LegacyHasHtmlBodyModel
import com.vallelix.module.data.model.domain.LegacyHasPublishDateModel
import com.vallelix.module.data.model.domain.LegacyHasRecipientsModel
import com.vallelix.module.data.model.domain.LegacyHasTitleModel
import com.vallelix.module.data.model.domain.LegacyMessageModel
import com.vallelix.module.data.model.domain.LegacyRestrictableModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.models.mappers.createMetadataWithInteractionPermissions
import com.vallelix.usecase.uploader.UploadRepository
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The restriction use case is consulted only for single-permission changes; the upload repository
 * supplies uploads and is cleared on delete.
 */
class ComposeNewsRepository(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val uploadRepository: UploadRepository,
    private val dbHandler: IDBHandler,
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val getRestrictionStateUseCase: GetRestrictionStateUseCase,
) {

    /**
     * Each store maps a news eid to one aspect of the draft. Edits emit a copied ConcurrentHashMap
     * rather than mutating, so the StateFlow sees a new value and getNewsByEidFlow re-emits.
     */
    private val messageStorage = MutableStateFlow(ConcurrentHashMap<String, MessageModel>())
    private val titleStorage = MutableStateFlow(ConcurrentHashMap<String, HasTitleModel>())
    private val bodyStorage = MutableStateFlow(ConcurrentHashMap<String, HasBodyModel>())
    private val htmlBodyStorage = MutableStateFlow(ConcurrentHashMap<String, LegacyHasHtmlBodyModel>())
    private val recipientsStorage = MutableStateFlow(ConcurrentHashMap<String, HasRecipientsModel>())
    private val attachmentsStorage = MutableStateFlow(ConcurrentHashMap<String, HasAttachmentsModel>())
    private val acknowledgementsStorage = MutableStateFlow(ConcurrentHashMap<String, AcknowledgeableModel>())
    private val publishDateStorage = MutableStateFlow(ConcurrentHashMap<String, HasPublishDateModel>())
    private val headerImageStorage = MutableStateFlow(ConcurrentHashMap<String, HasHeaderImageModel>())
    private val restrictableStorage = MutableStateFlow(ConcurrentHashMap<String, RestrictableModel>())
    /**
     * Seeded as false for each new draft and changed only through saveLoseFormattingAcknowledged.
     */
    private val loseFormattingAcknowledgedStorage = MutableStateFlow(ConcurrentHashMap<String, Boolean>())
    private var isDuplicate = MutableStateFlow(ConcurrentHashMap<String, Boolean>())

    /**
     * On every active-network emission, initializeStorage runs before flatMapLatest subscribes to
     * the combined flow, so every store already holds this eid when it is first read.
     * flatMapLatest restarts that subscription on each network change. flowOn moves the database
     * reads in initializeStorage onto the injected dispatcher.
     */
    fun getInitializedNewsByEidFlow(newsEid: String): Flow<ComposeNewsModel> =
        networkRepositoryCo.getActiveNetworkFlow()
            .onEach { initializeStorage(newsEid, it) }
            .flatMapLatest { getNewsByEidFlow(newsEid) }
            .flowOn(dispatcher)

    /**
     * Seeding is guarded by messageStorage alone, so later network emissions never overwrite edits
     * already made to a draft.
     */
    private fun initializeStorage(newsEid: String, activeNetwork: NetworkResponse) {
        if (messageStorage.value[newsEid] == null) {
            // A stored message wins; otherwise a new draft is built. Comment permission defaults
            // to true when the network leaves it null. For example, isCommentsAllowed = null with
            // isReactionsAllowed = false gives isCommentable = true and isReactable = false, both
            // on the message and in its end-user metadata. The publish date is the current time in
            // the system zone.
            val message = dbHandler.getMessage(newsEid)
                ?: MessageResponse(
                    eid = newsEid,
                    isCommentable = activeNetwork.isCommentsAllowed ?: true,
                    isReactable = activeNetwork.isReactionsAllowed,
                    type = MessageModel.Type.NEWS.type,
                    endUserMetadata = createMetadataWithInteractionPermissions(
                        isCommentable = activeNetwork.isCommentsAllowed ?: true,
                        isReactable = activeNetwork.isReactionsAllowed
                    ),
                    publishDate = ZonedDateTime.now(ZoneId.systemDefault())
                )

            // These entries are written straight into the current maps without emitting. That is
            // enough here because collectors read them on first subscription.
            messageStorage.value[newsEid] = LegacyMessageModel(message)
            titleStorage.value[newsEid] = LegacyHasTitleModel(message)
            bodyStorage.value[newsEid] = LegacyHasBodyModel(message)
            htmlBodyStorage.value[newsEid] = LegacyHasHtmlBodyModel(message)
            recipientsStorage.value[newsEid] = LegacyHasRecipientsModel(message)
            attachmentsStorage.value[newsEid] = LegacyHasAttachmentsModel(message)
            acknowledgementsStorage.value[newsEid] = LegacyAcknowledgeableModel(message)
            publishDateStorage.value[newsEid] = LegacyHasPublishDateModel(message)
            headerImageStorage.value[newsEid] = LegacyHasHeaderImageModel(message)
            restrictableStorage.value[newsEid] = LegacyRestrictableModel(message)
            loseFormattingAcknowledgedStorage.value[newsEid] = false
            isDuplicate.value[newsEid] = message.isDuplicate
        }
    }

    /**
     * Each store is narrowed to this eid's entry through Optional and filterSome, so a missing
     * entry produces no value. combine waits until all 13 sources have produced a value, then
     * re-emits whenever any one changes.
     */
    fun getNewsByEidFlow(newsEid: String): Flow<ComposeNewsModel> =
        combine(
            messageStorage.map { it[newsEid].toOptional() }.filterSome(),
            titleStorage.map { it[newsEid].toOptional() }.filterSome(),
            bodyStorage.map { it[newsEid].toOptional() }.filterSome(),
            htmlBodyStorage.map { it[newsEid].toOptional() }.filterSome(),
            recipientsStorage.map { it[newsEid].toOptional() }.filterSome(),
            attachmentsStorage.map { it[newsEid].toOptional() }.filterSome(),
            acknowledgementsStorage.map { it[newsEid].toOptional() }.filterSome(),
            publishDateStorage.map { it[newsEid].toOptional() }.filterSome(),
            headerImageStorage.map { it[newsEid].toOptional() }.filterSome(),
            restrictableStorage.map { it[newsEid].toOptional() }.filterSome(),
            uploadRepository.getUploadByMessageIdFlow(newsEid),
            loseFormattingAcknowledgedStorage.map { it[newsEid].toOptional() }.filterSome(),
            isDuplicate.map { it[newsEid].toOptional() }.filterSome()
        ) { flows ->
            val (message, title, body, htmlBody, recipients, attachments, acknowledgeable, publishDate, headerImage,
                restrictable, uploads, loseFormattingAcknowledged, duplicate) = flows
            // combine with more than five flows hands over an untyped array, so each element is
            // cast back. The List<UploadModel> cast is the unchecked one. htmlBody is stored as a
            // LegacyHasHtmlBodyModel but passed on as a HasHtmlBodyModel.
            @Suppress("UNCHECKED_CAST")
            ComposeNewsModel(
                message as MessageModel, title as HasTitleModel, body as HasBodyModel, htmlBody as HasHtmlBodyModel,
                recipients as HasRecipientsModel, attachments as HasAttachmentsModel,
                acknowledgeable as AcknowledgeableModel, publishDate as HasPublishDateModel,
                headerImage as HasHeaderImageModel, restrictable as RestrictableModel, uploads as List<UploadModel>,
                loseFormattingAcknowledged as Boolean, duplicate as Boolean
            )
        }

    /**
     * The pattern shared by every save method: copy the map, return without emitting if the eid
     * was never initialized, wrap the current model with the new value, and emit. tryEmit on a
     * MutableStateFlow always succeeds.
     */
    fun saveTitle(newsEid: String, title: String) {
        val updatedState = ConcurrentHashMap(titleStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        updatedState[newsEid] = HasTitleModelImpl(currentModel, title)
        titleStorage.tryEmit(updatedState)
    }

    fun saveBody(newsEid: String, body: String) {
        val updatedState = ConcurrentHashMap(bodyStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        // The new body is wrapped together with an empty list as the third argument.
        updatedState[newsEid] = HasBodyModelImpl(currentModel, body, emptyList())
        bodyStorage.tryEmit(updatedState)
    }

    fun saveRecipients(newsEid: String, recipients: List<RecipientModel>) {
        val updatedState = ConcurrentHashMap(recipientsStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        // The count passed to the wrapper is taken from the list itself, so 3 recipients give a
        // count of 3.
        updatedState[newsEid] =
            HasRecipientsModelImpl(currentModel, recipients.size, recipients)
        recipientsStorage.tryEmit(updatedState)
    }

    fun deleteAttachment(newsEid: String, attachmentEid: String) {
        val updatedState = ConcurrentHashMap(attachmentsStorage.value)
        val currentModel = updatedState[newsEid] ?: return

        // Every attachment with a matching eid is dropped. If none match, an equal list is still
        // emitted.
        val filteredAttachments = currentModel.attachments.filterNot { it.eid == attachmentEid }

        updatedState[newsEid] =
            HasAttachmentsModelImpl(
                currentModel,
                filteredAttachments
            )
        attachmentsStorage.tryEmit(updatedState)
    }

    fun saveAcknowledgeable(newsEid: String, isAcknowledgeable: Boolean) {
        val updatedState = ConcurrentHashMap(acknowledgementsStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        updatedState[newsEid] =
            AcknowledgeableModelImpl(currentModel, isAcknowledgeable)
        acknowledgementsStorage.tryEmit(updatedState)
    }

    fun savePublishDate(newsEid: String, time: ZonedDateTime?) {
        val updatedState = ConcurrentHashMap(publishDateStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        // A null time is passed through unchanged.
        updatedState[newsEid] =
            HasPublishDateModelImpl(currentModel, time)
        publishDateStorage.tryEmit(updatedState)
    }

    fun saveHeaderImage(newsEid: String, eid: String?) {
        val updatedState = ConcurrentHashMap(headerImageStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        // The header image is referenced only by its eid, and null is passed through as is.
        updatedState[newsEid] =
            HasHeaderImageModelImpl(currentModel, eid)
        headerImageStorage.tryEmit(updatedState)
    }

    fun saveRestrictionState(newsEid: String, restrictionState: RestrictionState) {
        val updatedState = ConcurrentHashMap(restrictableStorage.value)
        val currentModel = updatedState[newsEid] ?: return
        // The combined state maps directly: allowed gives OPEN and disallowed gives
        // NO_INTERACTIONS. A change to only commenting or only reacting depends on the current
        // model, so it is resolved by the use case.
        val newNewsState = when (restrictionState) {
            is RestrictionState.CommentableAndReactable -> {
                if (restrictionState.isAllowed) {
                    RestrictableModel.State.OPEN
                } else {
                    RestrictableModel.State.NO_INTERACTIONS
                }
            }

            is RestrictionState.Commentable,
            is RestrictionState.Reactable -> {
                getRestrictionStateUseCase.execute(
                    GetRestrictionStateUseCase.Params(currentModel, restrictionState)
                )
            }
        }
        updatedState[newsEid] =
            HasRestrictableModelImpl(currentModel, newNewsState)
        restrictableStorage.tryEmit(updatedState)
    }

    fun saveLoseFormattingAcknowledged(newsEid: String, acknowledged: Boolean) {
        val updatedState = ConcurrentHashMap(loseFormattingAcknowledgedStorage.value)

        // Only drafts seeded by initializeStorage are updated.
        if (updatedState[newsEid] == null) return

        // Videos are converted before the flag is stored. This means the attachments store emits
        // first and the flag second.
        if (acknowledged) {
            convertAdditionalVideosToAttachments(newsEid)
        }

        // Setting false only records the flag and does not undo any earlier conversion.
        updatedState[newsEid] = acknowledged

        loseFormattingAcknowledgedStorage.tryEmit(updatedState)
    }

    /**
     * Entries are removed in place without emitting. A later initializeStorage for the same eid
     * therefore sees no message and reloads from the database or builds a fresh draft.
     */
    fun deleteNews(newsEid: String) {
        messageStorage.value.remove(newsEid)
        titleStorage.value.remove(newsEid)
        bodyStorage.value.remove(newsEid)
        htmlBodyStorage.value.remove(newsEid)
        recipientsStorage.value.remove(newsEid)
        attachmentsStorage.value.remove(newsEid)
        uploadRepository.clearUploads(newsEid)
        acknowledgementsStorage.value.remove(newsEid)
        publishDateStorage.value.remove(newsEid)
        headerImageStorage.value.remove(newsEid)
        restrictableStorage.value.remove(newsEid)
        loseFormattingAcknowledgedStorage.value.remove(newsEid)
    }

    private fun convertAdditionalVideosToAttachments(newsEid: String) {
        // Returns quietly when the draft, its database copy or its embedded section is missing.
        val newsMessageModel = messageStorage.value[newsEid] ?: return
        // Attachments are rebuilt from the database copy of the message, then limited to the ones
        // still held in attachmentsStorage, so attachments deleted from the draft stay deleted.
        val keptEids = attachmentsStorage.value[newsEid]?.attachments.orEmpty().map { it.eid }
        val composingNews = dbHandler.getMessage(newsMessageModel.eid) ?: return
        // Only videos whose eids are still among the draft's attachments are considered.
        val videos = composingNews.embedded?.videos?.filter { it.eid in keptEids } ?: return

        // With zero or one remaining video nothing changes.
        if (videos.size > 1) {
            // The first video keeps its place and the rest become file attachments. For example,
            // videos A, B and C give videos = [A] and attachments = existing + [B as file, C as
            // file].
            val videoToLeave = videos.first()
            val videoFilesToAttach = videos.filter { it.eid != videoToLeave.eid }

            val videosConvertedToAttachments = videoFilesToAttach.map {
                // video to file conversion only changes the file type and ensures metadata is present
                it.copy(
                    type = MessageResponse.File.FileType.FILE.value,
                    endUserMetadata = it.endUserMetadata ?: MessageResponse.EndUserMetadata(),
                )
            }

            // Only this local copy is changed; the database message itself is not written here.
            val updatedComposingNews = composingNews.copy(
                embedded = composingNews.embedded?.copy(
                    attachments = composingNews.embedded?.attachments.orEmpty() + videosConvertedToAttachments,
                    videos = listOf(videoToLeave)
                )
            )

            val updatedState = ConcurrentHashMap(attachmentsStorage.value)
            val rebuiltModel = LegacyHasAttachmentsModel(updatedComposingNews)
            // The rebuilt attachments are filtered by the kept eids again. Attachments present in
            // the database copy but removed from the draft therefore do not reappear.
            updatedState[newsEid] =
                HasAttachmentsModelImpl(rebuiltModel, rebuiltModel.attachments.filter { it.eid in keptEids })
            attachmentsStorage.tryEmit(updatedState)
        }
    }
}

// Array destructuring beyond the five components the standard library provides.
private operator fun <T> Array<T>.component6() = get(5)

private operator fun <T> Array<T>.component7() = get(6)

private operator fun <T> Array<T>.component8() = get(7)

private operator fun <T> Array<T>.component9() = get(8)

private operator fun <T> Array<T>.component10() = get(9)

private operator fun <T> Array<T>.component11() = get(10)

private operator fun <T> Array<T>.component12() = get(11)

/**
 * component13 is the highest index needed, matching the 13 flows combined in getNewsByEidFlow.
 */
private operator fun <T> Array<T>.component13() = get(12)
