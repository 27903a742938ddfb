package com.vallelix.feature.compose.news

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toZonedDateTime
import com.vallelix.feature.compose.news.ComposeNewsAction.*
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate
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
     * Emits a fresh NewsLoaded whenever the draft, active network, active user or feature toggles
     * change; combine waits until each source has produced at least one value, and users that
     * filterSome drops never reach it.
     */
    internal fun loadNews(action: LoadNews) = combine(
        composeNewsRepository.getInitializedNewsByEidFlow(action.newsEid),
        networkRepository.getActiveNetworkFlow(),
        userRepository.getActiveUserFlow().filterSome(),
        featureToggleRepositoryCo.getCombinedTogglesFlow()
    ) { message, network, user, features ->
        ComposeNewsResult.NewsLoaded(
            initialData = message,
            network = network,
            user = user,
            features = features
        )
    }.onStart<ComposeNewsResult> {
        // PreloadNews goes out before any NewsLoaded, carrying the full message if
        // loadMessageUseCase yields one, or null if its flow completes empty. A failure here or in
        // any combined source ends the stream with a single Error.
        emit(
            ComposeNewsResult.PreloadNews(
                newsEid = action.newsEid,
                populateBody = action.populateBody,
                prePopulatedFields = action.prePopulatedFields,
                fullMessage = loadMessageUseCase.execute(action.newsEid).firstOrNull()
            )
        )
    }.catch { e ->
        emit(ComposeNewsResult.Error(e))
    }.flowOn(ioDispatcher)

    /**
     * flowOn is placed before map and catch, so only the use case runs on the IO dispatcher. The
     * failure is logged as well as emitted; automatic recipients are marked isManual = false and
     * do not populate the body.
     */
    internal fun loadDefaultRecipient(action: LoadDefaultRecipient) =
        loadDefaultRecipientUseCase.executeCo(networkEid, MessageModel.Type.NEWS)
            .flowOn(ioDispatcher)
            .map { recipient ->
                ComposeNewsResult.AddRecipient(
                    recipient = recipient,
                    newsEid = action.newsEid,
                    shouldPopulateBody = false,
                    isManual = false
                )
            }.catch { e ->
                logger.reportWithoutTrace("loading default recipient", e)
                emit(ComposeNewsResult.Error(e))
            }

    /**
     * The loading state is emitted first so the UI can show the pending recipient. Null recipients
     * are dropped, which leaves that loading state without a matching AddRecipient.
     */
    internal fun loadRecipient(action: LoadRecipient) = loadRecipientUseCase.executeCo(
        networkEid,
        action.recipientEid,
        MessageModel.Type.NEWS
    )
        .onStart {
            emit(
                ComposeNewsResult.ShowRecipientLoading(
                    pendingRecipientEid = action.recipientEid
                )
            )
        }.filterNotNull()
        .map { recipient ->
            ComposeNewsResult.AddRecipient(
                recipient = recipient,
                newsEid = action.newsEid,
                pendingRecipientEid = action.recipientEid,
                isManual = true
            )
        }.catch { e ->
            emit(
                ComposeNewsResult.Error(
                    cause = e,
                    isUserInitiated = true
                )
            )
        }.flowOn(ioDispatcher)

    internal fun removeRecipient(recipient: RemoveRecipient) =
        flowOf(recipient).map { action ->
            ComposeNewsResult.RemoveRecipient(
                newsEid = action.newsEid,
                recipient = action.recipient
            )
        }.flowOn(ioDispatcher)

    /**
     * Emits Loading, then one Success for each non-null message the use case produces. Any
     * failure, including a missing networkEid, becomes Fail, which ends the stream.
     */
    internal fun sendMessage(action: SendClicked) = composeNewsUseCase.execute(
        networkEid = networkEid,
        newsEid = action.newsEid,
        editing = action.editing
    )
        .filterNotNull()
        .map<MessageModel, SendMessageResult> { message ->
            SendMessageResult.Success(message = message)
        }.onStart {
            emit(SendMessageResult.Loading)
        }.catch { cause -> emit(SendMessageResult.Fail(cause = cause)) }
        .flowOn(ioDispatcher)

    /**
     * Each action type is routed to its own handler; transformLatest cancels that type's in-flight
     * handler when a newer action of the same type arrives, so rapid title or body edits only
     * finish the latest save. Different action types never cancel each other, because each
     * filtered stream is merged separately.
     */
    override fun actionProcessor(action: Flow<Action>) = merge(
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
        uploadCoverImageInteractorDelegate.actionProcessor(action.filterIsInstance()),
        uploadsInteractorDelegate.actionProcessor(action.filterIsInstance())
    )

    /**
     * Read on every call, not cached, so it reflects the current stored network; throws
     * IllegalStateException when none is stored, and callers turn that into an Error or Fail
     * result through their catch.
     */
    private val networkEid: String
        get() = sharedStorageUtils.getNetworkEid() ?: throw IllegalStateException("networkEid is null")

    /**
     * These save handlers emit nothing; they only write the change to the repository, and the UI
     * sees it through the draft flow that loadNews observes.
     */
    internal fun savePublishDate(action: PublishDateSelected) = flow {
        composeNewsRepository.savePublishDate(
            newsEid = action.newsEid,
            publishDate = action.selectedDate.toZonedDateTime()
        )
    }.flowOn(ioDispatcher)

    internal fun saveCoverImage(action: SaveCoverImage) = flow {
        composeNewsRepository.saveHeaderImage(
            newsEid = action.newsEid,
            headerImageEid = action.coverImageEid
        )
    }.flowOn(ioDispatcher)

    internal fun acknowledgeableChanged(action: IsAcknowledgeableChanged) = flow {
        composeNewsRepository.saveAcknowledgeable(
            newsEid = action.newsEid,
            acknowledgeable = action.checked
        )
    }.flowOn(ioDispatcher)

    internal fun allowCommentAndReactionChanged(action: AllowCommentAndReactionChanged) = flow {
        composeNewsRepository.saveRestrictionState(
            newsEid = action.newsEid,
            restrictionState = RestrictionState.CommentableAndReactable(
                allowed = action.checked
            )
        )
    }.flowOn(ioDispatcher)

    internal fun toggleCommentable(action: ToggleCommentable) = flow {
        composeNewsRepository.saveRestrictionState(
            newsEid = action.newsEid,
            restrictionState = RestrictionState.Commentable(action.isCommentable)
        )
    }.flowOn(ioDispatcher)

    internal fun toggleReactable(action: ToggleReactable) = flow {
        composeNewsRepository.saveRestrictionState(
            newsEid = action.newsEid,
            restrictionState = RestrictionState.Reactable(action.isReactable)
        )
    }.flowOn(ioDispatcher)

    /**
     * The keyboard is hidden before the repository read, so it is dismissed even while the dirty
     * check is still waiting on the first draft value.
     */
    internal fun onBackPressed(action: BackPressed) = flow {
        emit(ComposeNewsResult.HideKeyboard)
        val isDirty = composeNewsRepository
            .getInitializedNewsByEidFlow(action.newsEid)
            .first()
            .run {
                // A draft counts as dirty when it has content or when uploads are still running,
                // so leaving during an upload still asks for confirmation.
                hasContent(this) || hasNotFinishedUploads(this)
            }
        emit(ComposeNewsResult.ShowDiscardMessageDialog(isDirty))
    }.flowOn(ioDispatcher)

    internal fun titleTextChanged(action: TitleTextChanged) = flow {
        composeNewsRepository.saveTitle(
            newsEid = action.newsEid,
            title = action.title
        )
    }.flowOn(ioDispatcher)

    internal fun bodyTextChanged(action: BodyTextChanged) = flow {
        composeNewsRepository.saveBody(
            newsEid = action.newsEid,
            body = action.body
        )
    }.flowOn(ioDispatcher)

    internal fun loseFormattingAcknowledged(action: SetLoseFormattingAcknowledged) = flow {
        composeNewsRepository.saveLoseFormattingAcknowledged(
            newsEid = action.newsEid,
            acknowledged = action.acknowledged
        )
    }.flowOn(ioDispatcher)

    internal fun attachMediaClicked(action: AttachMediaClicked) = flow {
        emit(
            ComposeNewsResult.ShowAttachmentOptions(
                attachmentsOptions = buildSet {
                    add(AttachmentOption.ImageCamera)
                    add(AttachmentOption.ImageGallery)
                    // isFirst is true only when the draft has no upload of type "video" and no
                    // VideoModel attachment. Null uploads count as none.
                    add(
                        AttachmentOption.VideoGallery(
                            isFirst = composeNewsRepository.getNewsByEidFlow(action.newsEid)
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
     * No flowOn here, so the delete runs in the collector's context.
     */
    private fun deleteAttachment(action: DeleteAttachment) = flow {
        composeNewsRepository.deleteAttachment(
            newsEid = action.newsEid,
            attachmentEid = action.attachmentEid
        )
    }

    internal fun toggleScheduledPublication(action: ToggleScheduledPublication) = flow {
        composeNewsRepository.updateToggleState(
            newsEid = action.newsEid,
            isScheduled = action.isScheduled
        )
    }.flowOn(ioDispatcher)

    /**
     * This is a separate path from BackPressed and checks for unsaved changes through
     * hasUnsavedChanges.
     */
    internal fun onBackClick(action: OnBackClick) = flow {
        emit(
            value = ComposeNewsResult.ShowUnsavedChangesConfirmationDialog(
                messageEid = action.messageEid,
                hasDirtyContent = hasUnsavedChanges(action)
            )
        )
    }

    internal fun cancelUnsavedChangesDialog() = flow {
        emit(value = ComposeNewsResult.DismissUnsavedChangesDialog)
    }

    /**
     * The draft is deleted before CloseScreen is emitted, so the screen never closes with the
     * discarded draft still stored.
     */
    internal fun discardChanges(action: DiscardChanges) = flow {
        composeNewsRepository.deleteNews(action.messageEid)
        emit(value = ComposeNewsResult.CloseScreen)
    }

    /**
     * Called directly, outside the action stream, to drop a stored draft.
     */
    fun clearComposerState(newsEid: String) {
        composeNewsRepository.deleteNews(newsEid)
    }
}
