/*
 * Turns the actions of a news composer screen into flows of results and keeps the draft news in
 * ComposeNewsRepository, keyed by newsEid. actionProcessor splits the one incoming action stream
 * by type and sends each kind to its own handler; cover image and upload actions go to two
 * delegates with their own processors. Most handlers write one field of the draft and emit
 * nothing, so LoadNewsDone from loadNews is where these writes can reach the screen as state. The
 * network eid is read from shared storage each time a handler needs it, and most handlers run on
 * the IO dispatcher.
 */
package com.vallelix.feature.compose.news

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toZonedDateTime
import com.vallelix.feature.compose.news.ComposeNewsAction.*
import com.vallelix.feature.header.UploadCoverImageAction
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate
import com.vallelix.feature.uploads.UploadsAction
import com.vallelix.feature.options.AttachmentOption
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.VideoModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.news.ComposeNewsRepository
import com.vallelix.storage.repository.news.RestrictionState
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.usecase.news.ComposeNewsUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ComposeNewsInteractor(
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    internal val composeNewsRepository: ComposeNewsRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val composeNewsUseCase: ComposeNewsUseCase,
    private val uploadCoverImageInteractorDelegate: UploadCoverImageInteractorDelegate,
    private val uploadsInteractorDelegate: UploadsInteractorDelegate,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val logger: Logger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val networkRepository: NetworkRepositoryCo,
    private val userRepository: UserRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {
    /**
     * Emits a fresh LoadNewsDone whenever the draft, active network, active user or feature toggles
     * change; combine waits until each source has produced at least one value. A failure in any
     * source ends the stream with a single Error.
     */
    internal fun loadNews(action: LoadNews): Flow<ComposeNewsResult> = combine(
        composeNewsRepository.getInitializedNewsByEidFlow(action.newsEid),
        networkRepository.getActiveNetworkFlow(),
        userRepository.getActiveUserFlow().filterSome(),
        featureToggleRepositoryCo.getCombinedTogglesFlow()
    ) { message, network, user, features ->
        buildLoadNewsDone(
            compose = message,
            networkResponse = network,
            user = user,
            featureToggle = features
        )
    }.catch<ComposeNewsResult> { e -> emitLoadNewsError(e) }
        .flowOn(ioDispatcher)

    /**
     * The default recipient is saved to the draft; the failure is logged as well as emitted.
     */
    internal fun loadDefaultRecipient(action: LoadDefaultRecipient): Flow<ComposeNewsResult> =
        flow {
            // networkEid is read inside the flow builder, so a missing network eid throws here and
            // lands in the catch below. It is logged and emitted as a recipient error instead of
            // escaping the stream.
            emitAll(
                loadDefaultRecipientUseCase.executeCo(networkEid, MessageModel.Type.NEWS)
                    .loadDefaultRecipientResults(this@ComposeNewsInteractor, action)
            )
        }.catch { e ->
            logger.reportWithoutTrace("loading default recipient", e)
            // After catch emits the error the flow completes, so a failed load produces no further
            // recipient results until a new LoadDefaultRecipient arrives.
            emitRecipientError(e)
        }.flowOn(ioDispatcher)

    /**
     * Null recipients are dropped; a loaded one replaces the draft's recipients.
     */
    internal fun loadRecipient(action: LoadRecipient): Flow<ComposeNewsResult> =
        flow {
            // As with the default recipient, a missing networkEid is thrown inside the builder and
            // becomes a recipient error. filterNotNull means an empty lookup emits nothing at all,
            // not an error.
            emitAll(
                loadRecipientUseCase.executeCo(networkEid, action.recipientEid, MessageModel.Type.NEWS)
                    .filterNotNull()
                    .loadRecipientResults(this@ComposeNewsInteractor, action)
            )
        }.catch { e -> emitRecipientError(e) }
            .flowOn(ioDispatcher)

    /**
     * Removing means saving an empty list, not deleting single entries, so every recipient on the
     * draft is cleared at once.
     */
    internal fun removeRecipient(action: RemoveRecipient): Flow<ComposeNewsResult> =
        flow<ComposeNewsResult> {
            // There is no catch on this flow, so an exception from saveRecipients reaches the
            // merged stream in actionProcessor rather than becoming a result.
            composeNewsRepository.saveRecipients(action.newsEid, emptyList())
            // RecipientRemoved is emitted only after the save returns, so the screen sees it once
            // the draft no longer holds recipients.
            emit(ComposeNewsResult.RecipientRemoved)
        }.flowOn(ioDispatcher)

    /**
     * Emits SendStarted, then SendFinished once the use case has posted the news. Any failure,
     * including a missing networkEid, becomes SendFailed, which ends the stream.
     */
    internal fun sendMessage(action: SendClicked): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        // Each value from the use case flow becomes one SendFinished; only the second component of
        // the pair, the video flag, is kept.
        emitAll(
            composeNewsUseCase.execute(
                networkEid = networkEid,
                newsEid = action.newsEid,
                editing = action.editing
            ).map { (_, hasVideo) -> ComposeNewsResult.SendFinished(hasVideo) }
        )
    }.onStart {
        // onStart runs before the use case flow is collected, so SendStarted always comes first,
        // even when reading networkEid then fails with SendFailed.
        emit(ComposeNewsResult.SendStarted)
    }.catch { cause -> emit(ComposeNewsResult.SendFailed(cause)) }
        .flowOn(ioDispatcher)

    /**
     * transformLatest cancels a still-running handler when another action of the same type
     * arrives. For example, TitleTextChanged "a" then "ab" in quick succession may cancel the save
     * of "a", but the save of "ab" runs. DeleteAttachment uses flatMapMerge instead, so several
     * deletes run side by side and a later one does not cancel an earlier one. The date picker
     * call infers its action type from handleOpenDateTimePicker's parameter.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge<Result>(
        action.filterIsInstance<LoadNews>().transformLatest { emitAll(loadNews(it)) },
        action.filterIsInstance<LoadDefaultRecipient>().transformLatest { emitAll(loadDefaultRecipient(it)) },
        action.filterIsInstance<PublishDateSelected>().transformLatest { emitAll(savePublishDate(it)) },
        action.filterIsInstance<IsAcknowledgeableChanged>().transformLatest { emitAll(acknowledgeableChanged(it)) },
        action.filterIsInstance<LoadRecipient>().transformLatest { emitAll(loadRecipient(it)) },
        action.filterIsInstance<RemoveRecipient>().transformLatest { emitAll(removeRecipient(it)) },
        action.filterIsInstance<SendClicked>().transformLatest { emitAll(sendMessage(it)) },
        action.filterIsInstance<TitleTextChanged>().transformLatest { emitAll(titleTextChanged(it)) },
        action.filterIsInstance<AllowCommentAndReactionChanged>().transformLatest { emitAll(allowCommentAndReactionChanged(it)) },
        action.filterIsInstance<BodyTextChanged>().transformLatest { emitAll(bodyTextChanged(it)) },
        action.filterIsInstance<SetLoseFormattingAcknowledged>().transformLatest { emitAll(loseFormattingAcknowledged(it)) },
        action.filterIsInstance<AttachMediaClicked>().transformLatest { emitAll(attachMediaClicked(it)) },
        action.filterIsInstance<DeleteAttachment>().flatMapMerge { deleteAttachment(it) },
        action.filterIsInstance<BackPressed>().transformLatest { emitAll(onBackPressed(it)) },
        action.filterIsInstance<SaveCoverImage>().transformLatest { emitAll(saveCoverImage(it)) },
        action.filterIsInstance<ToggleCommentable>().transformLatest { emitAll(toggleCommentable(it)) },
        action.filterIsInstance<ToggleReactable>().transformLatest { emitAll(toggleReactable(it)) },
        action.filterIsInstance<ToggleScheduledPublication>().transformLatest { emitAll(toggleScheduledPublication(it)) },
        action.filterIsInstance<OnBackClick>().transformLatest { emitAll(onBackClick(it)) },
        action.filterIsInstance<CancelUnsavedChangesDialog>().transformLatest { emitAll(cancelUnsavedChangesDialog()) },
        action.filterIsInstance<DiscardChanges>().transformLatest { emitAll(discardChanges(it)) },
        action.filterIsInstance<ToggleAttachMenuVisibility>().transformLatest {
            // Visibility is echoed straight back as a result; nothing is stored in the draft.
            emit(ComposeNewsResult.ToggleAttachMenuVisibility(it.visible))
        },
        action.filterIsInstance<OpenRecipientList>().transformLatest { emit(ComposeNewsResult.OpenRecipientList) },
        handleOpenDateTimePicker(action.filterIsInstance()),
        uploadCoverImageInteractorDelegate.actionProcessor(action.filterIsInstance<UploadCoverImageAction>()),
        uploadsInteractorDelegate.actionProcessor(action.filterIsInstance<UploadsAction>())
    )

    /**
     * A getter, not a stored value, so storage is read on every access and a later change of
     * network is picked up. Reading it throws IllegalStateException when storage holds no network
     * eid.
     */
    private val networkEid: String
        get() = sharedStorageUtils.getNetworkEid() ?: throw IllegalStateException("networkEid is null")

    /**
     * Save-only handler: it emits no result, so the new date reaches the UI only through the draft
     * flow.
     */
    internal fun savePublishDate(action: PublishDateSelected): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.savePublishDate(
            newsEid = action.newsEid,
            time = action.selectedDate.toZonedDateTime()
        )
    }.flowOn(ioDispatcher)

    /**
     * Stores only the eid of the cover image; the upload itself is handled by the cover image
     * delegate.
     */
    internal fun saveCoverImage(action: SaveCoverImage): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveHeaderImage(
            newsEid = action.newsEid,
            eid = action.coverImageEid
        )
    }.flowOn(ioDispatcher)

    internal fun acknowledgeableChanged(action: IsAcknowledgeableChanged): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveAcknowledgeable(
            newsEid = action.newsEid,
            isAcknowledgeable = action.checked
        )
    }.flowOn(ioDispatcher)

    /**
     * One checkbox sets comments and reactions together through CommentableAndReactable. The two
     * toggles below set each one alone with their own RestrictionState types.
     */
    internal fun allowCommentAndReactionChanged(action: AllowCommentAndReactionChanged): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveRestrictionState(
            newsEid = action.newsEid,
            restrictionState = RestrictionState.CommentableAndReactable(
                isAllowed = action.checked
            )
        )
    }.flowOn(ioDispatcher)

    /**
     * Writes only the comment restriction; the reaction setting is left to ToggleReactable.
     */
    internal fun toggleCommentable(action: ToggleCommentable): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveRestrictionState(
            newsEid = action.newsEid,
            restrictionState = RestrictionState.Commentable(action.isCommentable)
        )
    }.flowOn(ioDispatcher)

    internal fun toggleReactable(action: ToggleReactable): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveRestrictionState(
            newsEid = action.newsEid,
            restrictionState = RestrictionState.Reactable(action.isReactable)
        )
    }.flowOn(ioDispatcher)

    /**
     * HideKeyboard is emitted before the draft is read, so the keyboard closes even while the
     * lookup is still pending.
     */
    internal fun onBackPressed(action: BackPressed): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        emit(ComposeNewsResult.HideKeyboard)
        // first() takes one snapshot of the draft and stops collecting, so later edits do not emit
        // a second dialog result.
        val isDirty = composeNewsRepository
            .getInitializedNewsByEidFlow(action.newsEid)
            .first()
            .run {
                // The draft counts as dirty if it has content or an upload still running. For
                // example, an empty draft with one pending upload gives true.
                hasContent() || hasNotFinishedUploads()
            }
        // The dialog result is emitted in both cases, and its flag tells the screen whether a
        // discard prompt is needed.
        emit(ComposeNewsResult.ShowDiscardMessageDialog(isDirty))
    }.flowOn(ioDispatcher)

    internal fun titleTextChanged(action: TitleTextChanged): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveTitle(
            newsEid = action.newsEid,
            title = action.title
        )
    }.flowOn(ioDispatcher)

    internal fun bodyTextChanged(action: BodyTextChanged): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveBody(
            newsEid = action.newsEid,
            body = action.body
        )
    }.flowOn(ioDispatcher)

    internal fun loseFormattingAcknowledged(action: SetLoseFormattingAcknowledged): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.saveLoseFormattingAcknowledged(
            newsEid = action.newsEid,
            acknowledged = action.acknowledged
        )
    }.flowOn(ioDispatcher)

    /**
     * All four options are always offered in this order; buildSet keeps insertion order. Only the
     * video option's enabled flag varies.
     */
    internal fun attachMediaClicked(action: AttachMediaClicked): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        emit(
            ComposeNewsResult.ShowAttachmentOptions(
                options = buildSet {
                    add(AttachmentOption.ImageCamera)
                    add(AttachmentOption.ImageGallery)
                    // Video is disabled once the draft has a video: an upload whose uploadType is
                    // "video", or a VideoModel attachment. Null uploads count as none. For
                    // example, one pending video upload makes any true, so isEnabled is false.
                    add(
                        AttachmentOption.VideoGallery(
                            isEnabled = composeNewsRepository.getNewsByEidFlow(action.newsEid)
                                .first()
                                .run { uploads?.any { it.uploadType == "video" } == true || attachments.filterIsInstance<VideoModel>().isNotEmpty() }
                                .not()
                        )
                    )
                    add(AttachmentOption.Attachment)
                }
            )
        )
    }.flowOn(ioDispatcher)

    /**
     * There is no flowOn here, so the delete runs in the context of whoever collects the merged
     * stream.
     */
    private fun deleteAttachment(action: DeleteAttachment): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        composeNewsRepository.deleteAttachment(
            newsEid = action.newsEid,
            attachmentEid = action.attachmentEid
        )
    }

    internal fun toggleScheduledPublication(action: ToggleScheduledPublication): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        // Turning scheduling off drops the chosen publish date, so the news goes out at once.
        if (!action.isScheduled) {
            composeNewsRepository.savePublishDate(newsEid = action.newsEid, time = null)
        }
        // The result is emitted for both states. Turning scheduling on does not save a date here;
        // one comes later through PublishDateSelected.
        emit(ComposeNewsResult.ToggleScheduledPublication(action.isScheduled))
    }.flowOn(ioDispatcher)

    /**
     * This is a separate path from BackPressed: it asks for confirmation only when the news could
     * be sent, otherwise the draft is dropped and the screen closes.
     */
    internal fun onBackClick(action: OnBackClick): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        // The interactor itself is passed along so the back click handling can use its repository
        // and emitters.
        handleBackClick(action, this@ComposeNewsInteractor)
    }

    internal fun cancelUnsavedChangesDialog(): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        // Only hides the dialog; the draft is left as it is.
        emitHideUnsavedChangesDialog()
    }

    internal fun discardChanges(action: DiscardChanges): Flow<ComposeNewsResult> = flow<ComposeNewsResult> {
        // The draft is deleted before CloseScreen is emitted, so the screen closes with the draft
        // already gone.
        composeNewsRepository.deleteNews(action.messageEid)
        emit(value = ComposeNewsResult.CloseScreen)
    }

    /**
     * Not a flow: the delete runs at once on the caller's thread, outside actionProcessor, and no
     * result is emitted.
     */
    fun clearComposerState(newsEid: String) {
        composeNewsRepository.deleteNews(newsEid)
    }
}
