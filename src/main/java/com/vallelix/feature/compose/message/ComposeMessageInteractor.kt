package com.vallelix.feature.compose.message

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.extensions.toZonedDateTime
import com.vallelix.feature.compose.composerbar.ComposerBarAction
import com.vallelix.feature.compose.composerbar.ComposerBarInteractorDelegate
import com.vallelix.feature.uploads.UploadsAction
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.news.RestrictionState
import com.vallelix.usecase.BaseUsersUseCase
import com.vallelix.usecase.GetUsersUseCaseCo
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadGiphyMetaUrlUseCase
import com.vallelix.usecase.LoadMetaUrlUseCase
import com.vallelix.usecase.SendMessageUseCase
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.onSuccessfulCompletion
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class ComposeMessageInteractor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    internal val composeRepository: ComposeRepository,
    private val messageRepository: MessageRepository,
    private val loadMetaUrlUseCase: LoadMetaUrlUseCase,
    private val loadGiphyMetaUrlUseCase: LoadGiphyMetaUrlUseCase,
    internal val getUsersUseCase: GetUsersUseCaseCo,
    internal val sendMessageUseCase: SendMessageUseCase,
    private val updateComposeMessageBodyUseCase: UpdateComposeMessageBodyUseCase,
    internal val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    internal val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository,
    internal val stringProvider: StringProvider,
    private val uploadsInteractorDelegate: UploadsInteractorDelegate,
    private val composerBarInteractorDelegate: ComposerBarInteractorDelegate,
    private val sharedStorageUtils: SharedStorageUtils
) : CoInteractor<Action, Result> {

    /**
     * Holds the last URL sent for metadata loading. It is shared across separate CheckUrl flows so
     * the same link is not fetched again on every edit. Volatile because those flows can run on
     * different threads.
     */
    @Volatile
    internal var urlFound: String? = null

    internal fun loadUserProfile() =
        userRepository.getActiveUserFlow()
            .filterSome()
            .userProfileMap()

    internal fun setScreenState(action: ComposeAction.SetScreenState) =
        featureToggleRepositoryCo.getCombinedTogglesFlow()
            .screenStateMap()
            .distinctUntilChanged()

    internal fun loadMessage(action: ComposeAction.LoadData) =
        composeRepository.getInitializedMessageByEidFlow(
            action.messageEid,
            action.messageType,
            action.otherUserEid,
            action.parentCommentEid
        ).loadMessageMap(action)

    /**
     * Text comes from the message, or from the comment when there is no message. Only a URL that
     * differs from the last one seen starts a metadata load. flatMapLatest cancels a load still
     * running for an older URL.
     */
    internal fun checkUrl(action: ComposeAction.CheckUrl) =
        flow {
            val text = action.state.message?.text ?: action.state.commentMessage?.text
            // Metadata is cached only when the attachments contain no video.
            emit(Triple(action.state.messageEid, text?.findUrl(), !action.state.attachments.hasVideo))
        }
            .filter { (_, url, _) -> url != null && url != urlFound }
            // always reset `urlFound` to the latest value
            .onEach { (_, url, _) -> urlFound = url }
            .flatMapLatest { (messageEid, url, cacheUrlMeta) ->
                loadMetaUrlUseCase.execute(
                    LoadMetaUrlUseCase.Params(
                        messageEid = messageEid,
                        url = url!!,
                        cacheUrlMeta = cacheUrlMeta
                    )
                )
            }

    /**
     * take(1) loads the edit state once, so later repository emissions cannot overwrite what the
     * user is editing.
     */
    internal fun loadEditComment(action: ComposeAction.LoadEditCommentData) =
        composeRepository.getInitializedMessageByEidFlow(
            action.messageEid,
            action.messageType,
            action.otherUserEid,
            action.parentCommentEid
        ).take(1).loadEditCommentMap(action)

    /**
     * The body is saved before sending. A debounced body update may still be pending, and without
     * this step the sent message could carry stale text.
     */
    internal fun sendMessage(action: ComposeAction.Send) =
        flow {
            updateComposeMessageBodyUseCase.execute(
                action.messageEid,
                action.text,
                action.isMarkdown,
                action.mentions
            )
            emit(Unit)
        }
            .flatMapLatest { sendMessageUseCase.execute(action.messageEid) }
            .filterNotNull()
            .sendMessageMap()
            .onStart(sendMessageStart())
            .onSuccessfulCompletion(sendMessageSuccess())
            .catch(sendMessageError())
            .flowOn(dispatcher)

    internal fun shouldShowComposeComment(
        recipientEid: String?, featureToggleModel: FeatureToggleModel, isRecipientTypeMessage: Boolean
    ) = if (isRecipientTypeMessage) {
        // Keeps following the message, so a change to its restrictions updates the comment box. A
        // message that is absent emits nothing.
        messageRepository.getMessageByEidFlow(recipientEid).filterSome()
            .map { messageModel -> isCommentsAllowed(messageModel, featureToggleModel) }
            .map { ComposeResult.ShouldShowCommentBox(it) }
    } else {
        // Recipients that are not messages always allow comments.
        flow { emit(ComposeResult.ShouldShowCommentBox(true)) }
    }

    /**
     * The recipient type is saved first. The fallbacks are tried in order: network, then user,
     * then group. Each runs only when everything before it produced no result. The network step
     * emits nothing, so it never stops the user lookup.
     */
    internal fun updateRecipientAction(action: ComposeAction.UpdateRecipient) =
        updateRecipientType(action)
            .onEmpty {
                // A null recipientEid resolves to the current network, so this comparison is then
                // always true.
                if (getNetworkEid() == getNetworkEidIfNull(action.recipientEid)) {
                    emitAll(updateNetwork(action))
                }
            }
            .updateRecipientMap(action)
            .onEmpty { emitAll(updateUser(action)) }
            .onEmpty { emitAll(updateGroup(action)) }
            .onStart(updateRecipientStart())
            .catch(updateRecipientError())
            .flowOn(dispatcher)
            .toTypedFlow()

    /**
     * Most actions use flatMapLatest, so a new action of the same kind cancels the previous one's
     * work. Attachment and URL-meta deletes use flatMapMerge so that every delete runs to
     * completion.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<ComposeAction.UpdateRecipient>().flatMapLatest { checkAllowedToPost(it) },

        action.filterIsInstance<ComposeAction.SetScreenState>().flatMapLatest { setScreenState(it) },

        action.filterIsInstance<ComposeAction.LoadData>().flatMapLatest { loadMessage(it) },

        action.filterIsInstance<ComposeAction.CheckUrl>().flatMapLatest { checkUrl(it) },

        action.filterIsInstance<ComposeAction.LoadUserProfile>().flatMapLatest { loadUserProfile() },

        action.filterIsInstance<ComposeAction.LoadEditCommentData>().flatMapLatest { loadEditComment(it) },

        action.filterIsInstance<ComposeAction.Send>().flatMapLatest { sendMessage(it) },

        action.filterIsInstance<ComposeAction.DeleteAttachment>().flatMapMerge { deleteAttachment(it) },

        action.filterIsInstance<ComposeAction.MentionUser>().map { ComposeResult.ToggleEvent },

        action.filterIsInstance<ComposeAction.DeleteUrlMeta>().flatMapMerge { deleteUrlMeta(it) },

        action.filterIsInstance<ComposeAction.UpdateRecipient>().flatMapLatest { updateRecipientAction(it) },

        action.filterIsInstance<ComposeAction.BodyChanged>().flatMapLatest { updateBody(it) },

        action.filterIsInstance<ComposeAction.LoadMentions.ForGroup>()
            .flatMapLatest { loadMentionsForGroup(it.networkEid, it.groupEid, it.keyword, it.sortByRelevance) },

        action.filterIsInstance<ComposeAction.CheckMentions>().flatMapLatest { checkMentions(it) },

        action.filterIsInstance<ComposeAction.DiscardChanges>().flatMapLatest { discardChanges(it) },

        composerBarInteractorDelegate.actionProcessor(action.filterIsInstance<ComposerBarAction>()),

        uploadsInteractorDelegate.actionProcessor(action.filterIsInstance<UploadsAction>()),

        action.filterIsInstance<ComposeAction.SelectGiphy>().flatMapLatest { selectGiphy(it) },

        action.filterIsInstance<ComposeAction.OnBackClick>().flatMapLatest { onBackClick(it) },

        action.filterIsInstance<ComposeAction.CancelUnsavedChangesDialog>().flatMapLatest { cancelUnsavedChangesDialog() },

        action.filterIsInstance<ComposeAction.ToggleScheduledPublication>().flatMapLatest {
            toggleScheduledPublication(
                it
            )
        },

        action.filterIsInstance<ComposeAction.SelectPublishDate>().flatMapLatest { selectPublishDate(it) },

        action.filterIsInstance<ComposeAction.ToggleCommentable>().flatMapLatest { toggleCommentable(it) },

        action.filterIsInstance<ComposeAction.ToggleReactable>().flatMapLatest { toggleReactable(it) },

        action.filterIsInstance<ComposeAction.CancelEditComment>().flatMapLatest { cancelEditComment(it) }
    )

    /**
     * The 300 ms delay works as a debounce. A newer BodyChanged cancels this flow through
     * flatMapLatest before it saves.
     */
    internal fun updateBody(action: ComposeAction.BodyChanged) =
        flow<Result> {
            delay(300L)

            updateComposeMessageBodyUseCase.execute(
                action.messageEid,
                action.text,
                action.isMarkdown,
                action.mentions
            )
        }.catch(updateBodyError()).flowOn(dispatcher).toTypedFlow()

    /**
     * Nothing is emitted when no compose message exists for the eid.
     */
    internal fun checkMentions(action: ComposeAction.CheckMentions) =
        flow {
            composeRepository.getMessageByEidFlow(action.messageEid).firstOrNull()?.let {
                emit(it to action)
            }
        }
            .filterNotNull()
            .checkMentionsFlatMap()
            .onStart(checkMentionsStart())
            .flowOn(dispatcher)

    internal fun checkAllowedToPost(action: ComposeAction.UpdateRecipient) =
        combine(
            flowOf(action.recipientType == RecipientModel.Type.MESSAGE),
            featureToggleRepositoryCo.getCombinedTogglesFlow()
        ) { shouldCheck, combinedToggles ->
            shouldCheck to combinedToggles
        }.flatMapLatest { (shouldCheck, combinedToggles) ->
            shouldShowComposeComment(action.recipientEid, combinedToggles, shouldCheck)
        }

    /**
     * At most MENTIONS_SIZE (20) users are requested per keyword.
     */
    internal fun loadMentionsForGroup(networkEid: String, groupEid: String, keyword: String, sortByRelevance: Boolean) =
        getUsersUseCase.execute(
            BaseUsersUseCase.Params.Group(
                networkEid, groupEid, keyword, limit = MENTIONS_SIZE, sortByRelevance = sortByRelevance
            )
        ).catch(loadMentionsCatch()).loadMentionsFlatMap(networkEid, keyword, sortByRelevance)

    private fun deleteAttachment(action: ComposeAction.DeleteAttachment) =
        flow<Result> { composeRepository.deleteAttachment(action.messageEid, action.attachmentEid) }

    private fun deleteUrlMeta(action: ComposeAction.DeleteUrlMeta) =
        flow<Result> { composeRepository.deleteUrlMeta(action.messageEid, action.metaEid) }

    /**
     * Models that are not restrictable always allow comments. Otherwise, a locked message never
     * allows comments. When the separateCommentsAndReaction toggle is on, only the comment flag is
     * checked; when it is off, the combined comments-and-reactions flag is checked.
     */
    private fun isCommentsAllowed(messageModel: MessageModel, featureToggleModel: FeatureToggleModel) =
        if (messageModel is RestrictableModel) {
            if (featureToggleModel.separateCommentsAndReaction) {
                !messageModel.restrictionState.isCommentDisabled && !messageModel.restrictionState.isLocked
            } else {
                !messageModel.restrictionState.isCommentsAndReactionDisabled
                    && !messageModel.restrictionState.isLocked
            }
        } else {
            true
        }

    private fun updateRecipientType(action: ComposeAction.UpdateRecipient) =
        flow<Result> {
            composeRepository.saveRecipientType(action.messageEid, action.recipientType)
            emit(ComposeResult.RecipientTypeUpdated(action.recipientType))
        }

    private fun updateNetwork(action: ComposeAction.UpdateRecipient) =
        flow<Result> {
            sharedStorageUtils.storeNetworkEid(action.recipientEid)
        }

    /**
     * A single lookup. An absent user yields an empty flow, which lets the group fallback run.
     */
    private fun updateUser(action: ComposeAction.UpdateRecipient) =
        userRepository.getUserByEidFlow(getNetworkEidIfNull(action.recipientEid))
            .take(1)
            .filterSome()
            .onEach { user ->  composeRepository.saveRecipient(action.messageEid, user) }
            .updateUserMap()

    /**
     * A single lookup. An absent group ends with no result.
     */
    private fun updateGroup(action: ComposeAction.UpdateRecipient) =
        groupRepository.getGroupFlow(getNetworkEidIfNull(action.recipientEid))
            .take(1)
            .filterSome()
            .onEach { group -> composeRepository.saveRecipient(action.messageEid, group) }
            .updateGroupMap()

    /**
     * The draft is always deleted. Only UPDATE messages close the screen from here.
     */
    internal fun discardChanges(action: ComposeAction.DiscardChanges) = flow<Result> {
        composeRepository.deleteMessage(action.messageEid)
        if (action.messageType == MessageModel.Type.UPDATE) {
            emit(ComposeResult.CloseScreen)
        }
    }

    /**
     * A placeholder embed is stored before the real metadata arrives. Errors are swallowed, so on
     * failure the placeholder stays in place.
     */
    internal fun selectGiphy(action: ComposeAction.SelectGiphy) =
        loadGiphyMetaUrlUseCase.execute(action.giphyMedia)
            .onEach { composeRepository.addUrlMeta(action.messageEid, it) }
            .toTypedFlow()
            .onStart {
                composeRepository.addUrlMeta(
                    action.messageEid,
                    loadGiphyMetaUrlUseCase.getPlaceholderEmbed(action.giphyMedia)
                )
            }
            .catch { }

    /**
     * Unsaved changes ask for confirmation instead of closing the screen.
     */
    internal fun onBackClick(action: ComposeAction.OnBackClick) = flow {
        if (action.state.hasUnsavedChanges) {
            emit(ComposeResult.ShowUnsavedChangesDialog)
        } else {
            emit(ComposeResult.CloseScreen)
        }
    }

    internal fun cancelUnsavedChangesDialog() = flow {
        emit(ComposeResult.HideUnsavedChangesDialog)
    }

    internal fun cancelEditComment(action: ComposeAction.CancelEditComment) =
        flow {
            // The edit draft is removed before the cancellation is reported.
            composeRepository.deleteMessage(action.messageEid)
            emit(ComposeResult.EditCommentCancelled)
        }

    internal fun toggleScheduledPublication(action: ComposeAction.ToggleScheduledPublication) =
        flow {
            composeRepository.saveSchedulingState(action.messageEid, action.isChecked)
            emit(ComposeResult.ToggleScheduledPublication(action.isChecked))
        }.flowOn(dispatcher)

    internal fun selectPublishDate(action: ComposeAction.SelectPublishDate) =
        flow {
            // The date is saved as a ZonedDateTime, while the emitted result keeps the original
            // value.
            composeRepository.savePublishDate(action.messageEid, action.publishAt.toZonedDateTime())

            emit(ComposeResult.SelectPublishingDate(action.publishAt))
        }.flowOn(dispatcher)

    internal fun toggleCommentable(action: ComposeAction.ToggleCommentable) =
        flow {
            // Only the commentable flag is written here. Reactions use a separate Reactable state.
            composeRepository.saveRestrictionState(
                messageEid = action.messageEid,
                restrictionState = RestrictionState.Commentable(action.isCommentable)
            )
            emit(ComposeResult.ToggleCommentable(action.isCommentable))
        }.flowOn(dispatcher)

    internal fun toggleReactable(action: ComposeAction.ToggleReactable) =
        flow {
            composeRepository.saveRestrictionState(
                messageEid = action.messageEid,
                restrictionState = RestrictionState.Reactable(action.isReactable)
            )
            emit(ComposeResult.ToggleReactable(action.isReactable))
        }

    internal fun getNetworkEidIfNull(recipientEid: String?): String {
        return recipientEid ?: getNetworkEid()
    }

    /**
     * Throws if no network is stored. Every path that resolves a null recipientEid depends on
     * this.
     */
    private fun getNetworkEid(): String {
        return sharedStorageUtils.getNetworkEid()!!
    }

    companion object {
        const val MENTIONS_SIZE = 20

        private val checkUrlPattern =
            Pattern.compile("(?i)(?:https?://|www[.])[^\\s]+[^\\s,.:;!?\"')]")

        private fun CharSequence.findUrl(): String? =
            with(checkUrlPattern.matcher(this)) {
                // Only the first link in the text is used.
                if (find()) {
                    group()
                } else {
                    null
                }
            }
    }
}
