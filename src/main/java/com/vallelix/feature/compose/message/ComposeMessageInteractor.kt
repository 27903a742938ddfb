/*
 * Turns compose-screen actions into results while the user writes, edits or sends a message or
 * comment. actionProcessor splits the incoming action stream by type and merges the handler flows
 * back into one Result stream. Most handlers write the draft through composeRepository, keyed by
 * the action's messageEid, and then emit a ComposeResult. The handlers share two pieces of state:
 * the current network eid, read from sharedStorageUtils on every use, and urlFound, which
 * remembers the last URL checked. Most handlers use flatMapLatest, so a new action of the same
 * type cancels the one still running.
 */
package com.vallelix.feature.compose.message

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.extensions.toZonedDateTime
import com.vallelix.feature.compose.composerbar.ComposerBarAction
import com.vallelix.feature.compose.composerbar.ComposerBarInteractorDelegate
import com.vallelix.feature.uploads.UploadsAction
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.LegacyEmbedUrlModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UserModel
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
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
import kotlinx.coroutines.flow.transformLatest

/**
 * Each handler is built fresh per action, and the internal members are reachable from the mapping
 * flow helpers, which receive this instance.
 */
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

    @Volatile
    internal var urlFound: String? = null

    /**
     * Not cached: every read goes back to shared storage, and it throws if no network eid is
     * stored.
     */
    internal val networkEid: String
        get() = getNetworkEid()

    /**
     * filterSome narrows the active-user stream to UserModel values, and each one is mapped to a
     * profile result.
     */
    internal fun loadUserProfile() =
        userRepository.getActiveUserFlow()
            .filterSome()
            .userProfileMap()

    /**
     * The action's contents are not used. The screen state comes only from the combined feature
     * toggles, and distinctUntilChanged drops a result equal to the previous one.
     */
    internal fun setScreenState(action: ComposeAction.SetScreenState) =
        featureToggleRepositoryCo.getCombinedTogglesFlow()
            .screenStateMap()
            .distinctUntilChanged()

    /**
     * This stream stays subscribed to the draft, so every later repository change emits another
     * result until a new LoadData cancels it.
     */
    internal fun loadMessage(action: ComposeAction.LoadData) =
        composeRepository.getInitializedMessageByEidFlow(
            action.messageEid,
            action.messageType,
            action.otherUserEid,
            action.parentCommentEid
        ).loadMessageMap(action)

    /**
     * findUrl takes only the first match in the text, and the embed placeholder flag is always
     * true on this path.
     */
    internal fun checkUrl(action: ComposeAction.CheckUrl) =
        flow {
            emit(Triple(action.messageEid, action.text.findUrl(), true))
        }
            .filter { (_, url, _) -> url != null && url != urlFound }
            // always reset `urlFound` to the latest value
            .onEach { (_, url, _) -> urlFound = url }
            .flatMapLatest { (messageEid, url, showEmbedPlaceholder) ->
                loadMetaUrlUseCase.execute(url!!).urlMetaMap(messageEid, showEmbedPlaceholder)
            }

    /**
     * take(1) gives only the initial snapshot, unlike loadMessage, so editing a comment does not
     * react to later repository changes.
     */
    internal fun loadEditComment(action: ComposeAction.LoadEditCommentData) =
        composeRepository.getInitializedMessageByEidFlow(
            action.messageEid,
            action.messageType,
            action.otherUserEid,
            action.parentCommentEid
        ).take(1).loadEditCommentMap(action)

    /**
     * The order matters here. The body is saved first, so the send use case works on the latest
     * text. The Unit emission then starts the send.
     */
    internal fun sendMessage(action: ComposeAction.Send) =
        flow {
            // This save runs inside the flow, so a failure here is also reported by
            // sendMessageError and the send never starts.
            updateComposeMessageBodyUseCase.execute(
                action.messageEid,
                action.text,
                action.isMarkdown,
                action.mentions
            )
            // filterNotNull drops null values from the send use case before they are mapped.
            // flowOn moves the body save and the send onto the IO dispatcher.
            emit(Unit)
        }
            .flatMapLatest { sendMessageUseCase.execute(networkEid, action.messageEid, action.isEdit, action.isMarkdown) }
            .filterNotNull()
            .sendMessageMap()
            .onStart(sendMessageStart())
            .onSuccessfulCompletion(sendMessageSuccess())
            .catch(sendMessageError())
            .flowOn(dispatcher)

    /**
     * For message recipients, the result follows the stored message and changes whenever its
     * restriction state changes. Every other recipient type emits "shown" once.
     */
    internal fun shouldShowComposeComment(
        recipientEid: String, featureToggleModel: FeatureToggleModel, isRecipientTypeMessage: Boolean
    ) = if (isRecipientTypeMessage) {
        messageRepository.getMessageByEidFlow(recipientEid).filterSome()
            .map { messageModel -> isCommentsAllowed(messageModel, featureToggleModel) }
            .map { ComposeResult.ShowUIChanged(it) }
    } else {
        flow<ComposeResult> { emitShowUIChangedTrue() }
    }

    /**
     * The recipient update tries each source in turn, and each onEmpty step runs only if
     * everything before it emitted nothing. First comes the recipient type, then a network update,
     * then a user lookup, then a group lookup. updateNetwork only stores the eid and emits no
     * value of its own. Errors are routed to updateRecipientError.
     */
    internal fun updateRecipientAction(action: ComposeAction.UpdateRecipient) =
        updateRecipientType(action)
            .onEmpty {
                // Example: if recipientEid is null, getNetworkEidIfNull returns the current
                // network eid, so the condition holds and that eid is stored again.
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
            .toTypedFlow<Result>()

    /**
     * Two entries subscribe to each of UpdateRecipient, LoadData and LoadEditCommentData, so each
     * such action triggers both handlers. The delete actions use flatMapMerge, so a second delete
     * runs alongside the first instead of cancelling it. The composer bar and upload delegates
     * receive only their own action types.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<ComposeAction.UpdateRecipient>().flatMapLatest { checkAllowedToPost(it) },

        action.filterIsInstance<ComposeAction.SetScreenState>().flatMapLatest { setScreenState(it) },

        action.filterIsInstance<ComposeAction.LoadData>().flatMapLatest { loadMessage(it) },

        action.filterIsInstance<ComposeAction.CheckUrl>().flatMapLatest { checkUrl(it) },

        action.filterIsInstance<ComposeAction.LoadData>().flatMapLatest { loadUserProfile() },

        action.filterIsInstance<ComposeAction.LoadEditCommentData>().flatMapLatest { loadUserProfile() },

        action.filterIsInstance<ComposeAction.LoadEditCommentData>().flatMapLatest { loadEditComment(it) },

        action.filterIsInstance<ComposeAction.Send>().flatMapLatest { sendMessage(it) },

        action.filterIsInstance<ComposeAction.DeleteAttachment>().flatMapMerge { deleteAttachment(it) },

        action.filterIsInstance<ComposeAction.ClearSuggestions>().map { ComposeResult.ClearSuggestions },

        action.filterIsInstance<ComposeAction.DeleteUrlMeta>().flatMapMerge { deleteUrlMeta(it) },

        action.filterIsInstance<ComposeAction.UpdateRecipient>().flatMapLatest { updateRecipientAction(it) },

        action.filterIsInstance<ComposeAction.BodyChanged>().flatMapLatest { updateBody(it) },

        action.filterIsInstance<ComposeAction.CheckMentions>().flatMapLatest { checkMentions(it) },

        action.filterIsInstance<ComposeAction.DiscardChanges>().flatMapLatest { discardChanges(it) },

        composerBarInteractorDelegate.actionProcessor(action.filterIsInstance<ComposerBarAction>()),

        uploadsInteractorDelegate.actionProcessor(action.filterIsInstance<UploadsAction>()),

        action.filterIsInstance<ComposeAction.SelectGiphy>().flatMapLatest { selectGiphy(it) },

        action.filterIsInstance<ComposeAction.OnBackClick>().flatMapLatest { onBackClick(it) },

        action.filterIsInstance<ComposeAction.CancelUnsavedChangesDialog>().flatMapLatest { cancelUnsavedChangesDialog() },

        action.filterIsInstance<ComposeAction.ToggleScheduledPublication>().flatMapLatest {
            // A newer toggle cancels this one if it has not finished yet, and only the newer
            // toggle emits its result.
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
     * Emits no Result. It only persists the draft body, and errors go to updateBodyError.
     */
    internal fun updateBody(action: ComposeAction.BodyChanged) =
        flow<Result> {
            // This delay works as a debounce together with flatMapLatest in actionProcessor.
            // Example: edits arrive at 0, 100 and 200 ms, so only the last one is saved, at about
            // 500 ms.
            delay(300L)

            updateComposeMessageBodyUseCase.execute(
                action.messageEid,
                action.text,
                action.isMarkdown,
                action.mentions
            )
        }.catch(updateBodyError()).flowOn(dispatcher).toTypedFlow<Result>()

    /**
     * Reads the stored draft once. If none exists, nothing is emitted and no mention lookup runs.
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

    /**
     * The recipient-type flag is a constant flow combined with the toggles. Each toggle change
     * re-runs shouldShowComposeComment, and flatMapLatest drops the earlier message subscription.
     */
    internal fun checkAllowedToPost(action: ComposeAction.UpdateRecipient) =
        combine(
            flowOf(action.recipientType == RecipientModel.Type.MESSAGE),
            featureToggleRepositoryCo.getCombinedTogglesFlow()
        ) { shouldCheck, combinedToggles ->
            shouldCheck to combinedToggles
        }.flatMapLatest { (shouldCheck, combinedToggles) ->
            shouldShowComposeComment(getNetworkEidIfNull(action.recipientEid), combinedToggles, shouldCheck)
        }

    /**
     * A lookup failure becomes an empty list before transformLatest, so mention processing
     * continues instead of failing. MENTIONS_SIZE caps each lookup.
     */
    internal fun loadMentionsForGroup(networkEid: String, groupEid: String, keyword: String, sortByRelevance: Boolean) =
        getUsersUseCase.execute(
            BaseUsersUseCase.Params.Group(
                networkEid, groupEid, keyword, limit = MENTIONS_SIZE, sortByRelevance = sortByRelevance
            )
        ).catch(loadMentionsCatch()).loadMentionsFlatMap(networkEid, keyword, sortByRelevance)

    /**
     * Emits nothing. The deletion shows up only through flows that observe the draft.
     */
    private fun deleteAttachment(action: ComposeAction.DeleteAttachment) =
        flow<Result> { composeRepository.deleteAttachment(action.messageEid, action.attachmentEid) }

    private fun deleteUrlMeta(action: ComposeAction.DeleteUrlMeta) =
        flow<Result> { composeRepository.deleteUrlMeta(action.messageEid, action.metaEid) }

    /**
     * With separateCommentsAndReaction on, only the comment flag and the lock count. With it off,
     * the combined comments-and-reaction flag replaces the comment flag. Example: the toggle is
     * off, isCommentsAndReactionDisabled is false and isLocked is false, so the result is true.
     * Models that are not RestrictableModel always allow comments.
     */
    internal fun isCommentsAllowed(messageModel: MessageModel, featureToggleModel: FeatureToggleModel) =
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
        flow<RecipientModel> { emitRecipientType(action, this@ComposeMessageInteractor) }

    private fun updateNetwork(action: ComposeAction.UpdateRecipient) =
        flow<RecipientModel> {
            sharedStorageUtils.storeNetworkEid(getNetworkEidIfNull(action.recipientEid))
        }

    /**
     * The lookup uses the recipient eid, or the network eid when none is given. take(1) and
     * filterSome yield at most one user, who is saved as the draft's recipient before mapping.
     */
    private fun updateUser(action: ComposeAction.UpdateRecipient) =
        userRepository.getUserByEidFlow(getNetworkEidIfNull(action.recipientEid))
            .take(1)
            .filterSome()
            .onEach { user ->  composeRepository.saveRecipient(action.messageEid, user) }
            .updateUserMap()

    /**
     * This is the last fallback, with the same single-snapshot rule as updateUser, applied to
     * groups.
     */
    private fun updateGroup(action: ComposeAction.UpdateRecipient) =
        groupRepository.getGroupFlow(getNetworkEidIfNull(action.recipientEid))
            .take(1)
            .filterSome()
            .onEach { group -> composeRepository.saveRecipient(action.messageEid, group) }
            .updateGroupMap()

    /**
     * The draft is deleted for every message type, but only the UPDATE type closes the screen.
     */
    internal fun discardChanges(action: ComposeAction.DiscardChanges) = flow<Result> {
        composeRepository.deleteMessage(action.messageEid)
        if (action.messageType == MessageModel.Type.UPDATE) {
            emit(ComposeResult.CloseScreen)
        }
    }

    /**
     * The placeholder embed is stored when collection starts, before the real Giphy meta arrives.
     * Any failure is swallowed, so the user gets no error result.
     */
    internal fun selectGiphy(action: ComposeAction.SelectGiphy) =
        loadGiphyMetaUrlUseCase.execute(action.giphyMedia)
            .onEach { composeRepository.addUrlMeta(action.messageEid, it) }
            .toTypedFlow<Result>()
            .onStart {
                composeRepository.addUrlMeta(
                    action.messageEid,
                    loadGiphyMetaUrlUseCase.getPlaceholderEmbed(action.giphyMedia)
                )
            }
            .catch { }

    /**
     * Which result, if any, a back click produces is decided in emitBackClick, which receives this
     * interactor.
     */
    internal fun onBackClick(action: ComposeAction.OnBackClick) = flow<ComposeResult> {
        emitBackClick(action, this@ComposeMessageInteractor)
    }

    internal fun cancelUnsavedChangesDialog() = flow {
        emit(ComposeResult.HideUnsavedChangesDialog)
    }

    /**
     * Deletes the draft of the edited comment and then reports the cancellation.
     */
    internal fun cancelEditComment(action: ComposeAction.CancelEditComment) =
        flow {
            composeRepository.deleteMessage(action.messageEid)
            emit(ComposeResult.EditCommentCancelled)
        }

    internal fun toggleScheduledPublication(action: ComposeAction.ToggleScheduledPublication) =
        flow {
            // Turning scheduling on stores the current time in the system zone as the initial
            // publish date. Turning it off stores null.
            val scheduledDateTime = if (action.isScheduled) LocalDateTime.now(ZoneId.systemDefault()) else null
            composeRepository.savePublishDate(action.messageEid, scheduledDateTime?.toZonedDateTime())
            emit(ComposeResult.ToggleIsScheduled(isScheduled = action.isScheduled))
        }.flowOn(dispatcher)

    internal fun selectPublishDate(action: ComposeAction.SelectPublishDate) =
        flow {
            // Stores the chosen date as a zoned date and returns the original value for display.
            composeRepository.savePublishDate(action.messageEid, action.publishAt.toZonedDateTime())

            emit(ComposeResult.SelectPublishingDate(action.publishAt))
        }.flowOn(dispatcher)

    internal fun toggleCommentable(action: ComposeAction.ToggleCommentable) =
        flow {
            // Saves only the commentable part of the restriction state, then reports the new
            // value.
            composeRepository.saveRestrictionState(
                messageEid = action.messageEid,
                restrictionState = RestrictionState.Commentable(action.isCommentable)
            )
            emit(ComposeResult.ToggleCommentable(action.isCommentable))
        }.flowOn(dispatcher)

    internal fun toggleReactable(action: ComposeAction.ToggleReactable) =
        flow {
            // Unlike toggleCommentable, this has no flowOn, so the save runs in the collector's
            // context.
            composeRepository.saveRestrictionState(
                messageEid = action.messageEid,
                restrictionState = RestrictionState.Reactable(action.isReactable)
            )
            emit(ComposeResult.ToggleReactable(action.isReactable))
        }

    /**
     * A null recipient means the current network is the target.
     */
    internal fun getNetworkEidIfNull(recipientEid: String?): String {
        return recipientEid ?: getNetworkEid()
    }

    private fun getNetworkEid(): String {
        // Throws NullPointerException when no network eid has been stored, so network-scoped
        // handlers fail here.
        return sharedStorageUtils.getNetworkEid()!!
    }

    private fun Flow<UserModel>.userProfileMap(): Flow<ComposeResult> = UserProfileMapFlow(this)

    private fun Flow<FeatureToggleModel>.screenStateMap(): Flow<ComposeResult> = SetScreenStateFlow(this)

    private fun Flow<ComposeMessageModel>.loadMessageMap(action: ComposeAction.LoadData): Flow<ComposeResult> =
        MessageLoadedFlow(this, this@ComposeMessageInteractor, action)

    /**
     * Edit-comment results always carry isMarkdown false and the network eid current at mapping
     * time.
     */
    private fun Flow<ComposeMessageModel>.loadEditCommentMap(action: ComposeAction.LoadEditCommentData): Flow<ComposeResult> =
        map { ComposeResult.EditCommentLoaded(it, networkEid, isMarkdown = false) }

    /**
     * The embed is stored as it arrives; the placeholder shows from the start until the load ends.
     */
    private fun Flow<LegacyEmbedUrlModel>.urlMetaMap(messageEid: String, showEmbedPlaceholder: Boolean): Flow<ComposeResult> =
        onEach { composeRepository.addUrlMeta(messageEid, it) }
            .map<LegacyEmbedUrlModel, ComposeResult> { ComposeResult.UrlMetaFinished }
            .onStart { emit(ComposeResult.UrlMetaLoadingStarted(showEmbedPlaceholder)) }
            .catch { emitUrlMetaFailed(it) }

    /**
     * Maps each non-null send result to a compose result.
     */
    private fun Flow<String>.sendMessageMap(): Flow<ComposeResult> = ConversationEidMapFlow(this)

    /**
     * Emitted before the body is saved, so the UI shows sending while the save runs.
     */
    private fun sendMessageStart(): suspend FlowCollector<ComposeResult>.() -> Unit = { emitSendStarted() }

    private fun sendMessageSuccess(): suspend FlowCollector<ComposeResult>.() -> Unit = { emitSendFinished() }

    /**
     * Catches failures from the body save, the send and the mapping above it.
     */
    private fun sendMessageError(): suspend FlowCollector<ComposeResult>.(Throwable) -> Unit = { emitSendFailed(it) }

    private fun Flow<RecipientModel>.updateRecipientMap(action: ComposeAction.UpdateRecipient): Flow<Unit> =
        RecipientActionMapFlow(this, this@ComposeMessageInteractor, action)

    // The recipient flow's values are dropped by toTypedFlow, so nothing is emitted at its start.
    private fun updateRecipientStart(): suspend FlowCollector<Unit>.() -> Unit = { }

    private fun updateRecipientError(): suspend FlowCollector<Unit>.(Throwable) -> Unit = { reportUpdateRecipientError(it) }

    private fun updateBodyError(): suspend FlowCollector<Result>.(Throwable) -> Unit = { reportUpdateBodyError(it) }

    /**
     * transformLatest abandons the mention check for an earlier draft as soon as a newer pair
     * arrives.
     */
    private fun Flow<Pair<ComposeMessageModel, ComposeAction.CheckMentions>>.checkMentionsFlatMap(): Flow<ComposeResult> =
        transformLatest { CheckMentionsFlatMapLatest(this@ComposeMessageInteractor).invoke(this, it) }

    /**
     * Intentionally emits nothing, so mention checks produce no loading state.
     */
    private fun checkMentionsStart(): suspend FlowCollector<ComposeResult>.() -> Unit = { }

    /**
     * Replaces a failed user lookup with one empty list, so the flow completes normally.
     */
    private fun loadMentionsCatch(): suspend FlowCollector<List<UserModel>>.(Throwable) -> Unit = { emit(emptyList()) }

    private fun Flow<List<UserModel>>.loadMentionsFlatMap(
        networkEid: String, keyword: String, sortByRelevance: Boolean
    ): Flow<List<UserModel>> =
        transformLatest { LoadMentionsFlatMapLatest(this@ComposeMessageInteractor, networkEid, keyword, sortByRelevance).invoke(this, it) }

    private fun Flow<UserModel>.updateUserMap(): Flow<Unit> = UserMapFlow(this)

    private fun Flow<GroupModel>.updateGroupMap(): Flow<Unit> = GroupMapFlow(this)

    companion object {
        // The maximum number of users requested for one mention lookup.
        const val MENTIONS_SIZE = 20

        private val checkUrlPattern =
            Pattern.compile("(?i)(?:https?://|www[.])[^\\s]+[^\\s,.:;!?\"')]")

        // Returns only the first URL in the text, or null when nothing matches.
        private fun CharSequence.findUrl(): String? =
            with(checkUrlPattern.matcher(this)) {
                if (find()) {
                    group()
                } else {
                    null
                }
            }
    }
}
