/*
 * Turns a stream of comments-list actions into a stream of results by sending each action type to
 * its own handler flow and merging those flows with the results of the attachments and
 * message-actions delegates. The data subscription builds the list from pronouns, comments,
 * replies and translations. A parallel subscription pushes the parent message's locked state into
 * a replayed shared flow. Expanding a comment records its id in a concurrent set and pings a
 * trigger flow, so the list is rebuilt. Reactions, deletions, translations and translation removal
 * run as one-shot flows on the injected IO dispatcher and report thrown errors as
 * CommentsListResult.Error.
 */
package com.vallelix.viewmodel.comments

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.ui.navigation.NavigateTo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.transformLatest
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.models.TranslationState
import com.vallelix.usecase.DeleteMessageUseCaseRx
import com.vallelix.usecase.DownloadFileUseCaseCo
import com.vallelix.usecase.GetCommentRepliesUseCase
import com.vallelix.usecase.GetCommentsFlowUseCase
import com.vallelix.usecase.GetCommentsUseCase
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.LoadCommentsWithTranslationUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.ReactMessageUseCase
import com.vallelix.usecase.TranslateMessageUseCase
import com.vallelix.usecase.comments.InitComposeCommentsUseCase
import com.vallelix.util.combineLatestWithTriple
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsAction
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Each action type is routed with flatMapLatest, so a newer action of the same type cancels the
 * handler still running for the previous one. SubscribeForData starts two handlers (list data and
 * locked state), and LoadData starts two as well (page load and parent message fetch); these pairs
 * run side by side.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CommentsListInteractor(
    private val loadMessageUseCase: LoadMessageUseCase,
    internal val getCommentsUseCase: GetCommentsUseCase,
    internal val getCommentRepliesUseCase: GetCommentRepliesUseCase,
    private val getUserUseCase: GetUserUseCaseCo,
    internal val messageRepository: MessageRepository,
    private val reactMessageUseCase: ReactMessageUseCase,
    private val deleteMessageUseCaseRx: DeleteMessageUseCaseRx,
    internal val downloadFileUseCase: DownloadFileUseCaseCo,
    private val initComposeCommentsUseCaseRx: InitComposeCommentsUseCase,
    internal val networkRepositoryRx: NetworkRepositoryCo,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val loadCommentsWithTranslationUseCase: LoadCommentsWithTranslationUseCase,
    private val getNavigationFromUrlAndDownloadFileUseCase: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    internal val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val getCommentsFlowUseCase: GetCommentsFlowUseCase,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    // region private data
    internal val expandedCommentsSet: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap())
    // Replay 1 plus the Unit emitted at construction means any collector receives a value at once,
    // without waiting for the first expand. The extra buffer of 64 lets tryEmit in expandComments
    // hand the value over without suspending while slow collectors catch up.
    internal val expandedCommentsTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 64,
    ).apply { tryEmit(Unit) }
    // Replay 1 keeps the latest published locked state, so a collector that starts after the state
    // was published still receives it. Unlike the expand trigger it is not seeded, so collectors
    // get nothing until subscribeToLockedState publishes a value.
    internal val lockedStateSubject = MutableSharedFlow<Optional<*>>(
        replay = 1,
        extraBufferCapacity = 64,
    )
    // endregion

    // region actions
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<CommentsListAction.SubscribeForData>()
            .flatMapLatest { subscribeToData(it) },
        action.filterIsInstance<CommentsListAction.SubscribeForData>()
            .flatMapLatest { subscribeToLockedState(it) },
        action.filterIsInstance<CommentsListAction.LoadData>()
            .flatMapLatest { loadData(it) },
        action.filterIsInstance<CommentsListAction.LoadData>()
            .flatMapLatest { loadParentMessage(it) },
        action.filterIsInstance<CommentsListAction.PreviewFile>()
            .flatMapLatest { previewFile(it) },
        action.filterIsInstance<CommentsListAction.HandleUrlClick>()
            .flatMapLatest { handleUrlClick(it) },
        action.filterIsInstance<CommentsListAction.NavigateToAuthor>()
            .flatMapLatest { navigateToAuthor(it) },
        action.filterIsInstance<CommentsListAction.OpenComposeComment>()
            .flatMapLatest { openCommentCompose(it) },
        action.filterIsInstance<CommentsListAction.ChangeReaction>()
            .flatMapLatest { changeReaction(it) },
        action.filterIsInstance<CommentsListAction.DeleteComment>()
            .flatMapLatest { deleteComment(it) },
        action.filterIsInstance<CommentsListAction.ExpandComment>()
            .flatMapLatest { expandComments(it) },
        action.filterIsInstance<CommentsListAction.TranslateComment>()
            .flatMapLatest { translateComment(it) },
        action.filterIsInstance<CommentsListAction.RemoveTranslation>()
            .flatMapLatest { removeTranslation(it) },
        attachmentsInteractorDelegate.actionProcessor(
            action.filterIsInstance<AttachmentsAction>(),
        ),
        messageActionsInteractorDelegate.actionProcessor(
            action.filterIsInstance<MessageActionsAction>(),
        ),
    )

    // transformLatest cancels the running rebuild each time the pronouns list emits again and
    // starts a new one with the fresh list.
    internal fun subscribeToData(action: CommentsListAction.SubscribeForData): Flow<Result> {
        return pronounsRepository.getPronounsListFlow(null)
            .transformLatest<List<PronounsResponse.Options>, Result> { pronouns ->
                // Rebuilds the list whenever the comments change or a comment gets expanded
                SubscribeToDataFlatMapLatest(this@CommentsListInteractor, action)(this, pronouns)
            }
    }

    // filterSome drops empty Optionals, so nothing is published while the parent message is not
    // stored. distinctUntilChanged stops an unchanged state from being re-emitted into
    // lockedStateSubject on every message update.
    internal fun subscribeToLockedState(action: CommentsListAction.SubscribeForData): Flow<Result> {
        // Emits no results, only publishes the locked state for loadData
        return messageRepository.getMessageByEidFlow(action.parentEid)
            .filterSome()
            .let { SubscribeToLockedStateMap(it) }
            .distinctUntilChanged()
            .onEach { lockedStateSubject.tryEmit(it) }
            .toTypedFlow<Result>()
    }

    // Ref.BooleanRef is a mutable boolean box that both helpers can read and set; a plain local
    // var could not be shared with them this way. An exception from either helper goes to
    // emitLoadError instead of ending the merged stream.
    internal fun loadData(action: CommentsListAction.LoadData): Flow<Result> {
        // LoadingStarted is sent once per LoadData; the use case reports whether more pages exist.
        val startReceived = Ref.BooleanRef()
        // This builder is upstream of flowOn, so both helper calls run on the IO dispatcher.
        return flow<CommentsListResult> {
            emitLoadingStarted(startReceived)
            emitLoadResult(action, this@CommentsListInteractor, startReceived)
        }
            .catch { emitLoadError(it) }
            .flowOn(dispatcher)
    }

    // combine emits only after every source has emitted once, and then again whenever any source
    // changes. For example, a new translation arriving updates the redesign result without
    // re-reading the comments.
    internal fun getCommentsWithTranslations(
        parentEid: String,
        parentCommentEid: String?,
        isRedesign: Boolean,
    ): Flow<CommentsWithTranslations> {
        return if (isRedesign) {
            // Redesign path: translations and their states come from repository-wide flows, and
            // the deprecated per-list maps keep their empty defaults.
            combine(
                getCommentsFlowUseCase.getCommentsFlow(parentEid, parentCommentEid),
                getCommentsFlowUseCase.getAllRepliesByParentFlow(parentEid),
                messageTranslationRepository.allTranslationsFlowNew,
                messageTranslationRepository.allTranslationStatesFlow,
            ) { commentsFlow, replies, translationsMap, translationStatesMap ->
                CommentsWithTranslations(
                    comments = commentsFlow,
                    replies = replies,
                    translations = translationsMap,
                    translationStates = translationStatesMap,
                )
            }
        } else {
            // Legacy path: each source yields a pair of list and translation map. The merged map
            // uses "+", so an id present in both maps keeps the reply entry; for example {a→x} +
            // {a→y} gives {a→y}. Translation states are always empty here.
            combine(
                loadCommentsWithTranslationUseCase.loadComments(parentEid, parentCommentEid),
                loadCommentsWithTranslationUseCase.loadAllRepliesByParent(parentEid),
            ) { (comments, commentsTranslations), (replies, repliesTranslations) ->
                CommentsWithTranslations(
                    comments = comments,
                    commentsTranslations = commentsTranslations,
                    replies = replies,
                    repliesTranslations = repliesTranslations,
                    translations = commentsTranslations + repliesTranslations,
                    translationStates = emptyMap(),
                )
            }
        }
    }

    // The compose initialisation for the parent runs on the IO dispatcher, and its output is
    // wrapped into results by OpenCommentComposeMappedFlow.
    internal fun openCommentCompose(action: CommentsListAction.OpenComposeComment): Flow<Result> {
        return initComposeCommentsUseCaseRx.execute(action.parentEid)
            .let { OpenCommentComposeMappedFlow(it, action) }
            .flowOn(dispatcher)
    }

    // catch sits after both mapping wrappers, so it handles failures from the user lookup and from
    // the mapping alike. flowOn comes last, so all of it runs on the IO dispatcher.
    internal fun navigateToAuthor(action: CommentsListAction.NavigateToAuthor): Flow<Result> {
        return getUserUseCase.getUserFlow(action.networkEid, action.authorEid)
            .let { NavigateToAuthorMappedFlow(NavigateToAuthorMapFlow(it)) }
            .catch {
                emitNavigateToAuthorError(it)
            }
            .flowOn(dispatcher)
    }

    // No flowOn is applied here, so the use case and the navigation handling run in the context
    // that collects the merged result flow. transformLatest drops handling of an older navigation
    // once a newer one arrives.
    internal fun handleUrlClick(action: CommentsListAction.HandleUrlClick): Flow<Result> {
        return getNavigationFromUrlAndDownloadFileUseCase.execute(action.url)
            .transformLatest<NavigateTo, CommentsListResult> { navigation ->
                HandleUrlClickNavigation(navigation, this@CommentsListInteractor)(this)
            }
            .catch {
                HandleUrlClickError()(this, it)
            }
    }

    // filterNotNull ends the flow quietly when emitPreviewFileUrl produces no URL, so no preview
    // result is sent.
    internal fun previewFile(action: CommentsListAction.PreviewFile): Flow<Result> {
        return flow {
            emitPreviewFileUrl(action)
        }
            .filterNotNull()
            .transformLatest<String, CommentsListResult> { fileUrl ->
                emitPreviewFileLatest(action, this@CommentsListInteractor, fileUrl)
            }
    }

    internal fun loadParentMessage(action: CommentsListAction.LoadData): Flow<Result> {
        return flow<Result> {
            // firstOrNull reads only the current stored value. The result is null when the flow
            // completes without emitting or when the Optional is empty.
            val parentMessage = messageRepository.getMessageByEidFlow(action.parentEid)
                .firstOrNull()
                ?.toNullable()
            // Only fetch the parent message when it is not stored yet
            if (parentMessage == null) {
                // getNetworkEid uses "!!", so a missing stored network id throws here, and the
                // catch below turns that into an Error result.
                loadMessageUseCase.executeCo(getNetworkEid(), action.parentEid, MessageModel.Type.UNKNOWN)
            }
        }
            .catch {
                // The catch is placed before flowOn, so it handles failures raised on the IO
                // dispatcher, including those from the repository read.
                emit(CommentsListResult.Error(it))
            }
            .flowOn(dispatcher)
    }

    // The builder emits nothing itself, so on success no result is produced by the block, and a
    // failure becomes a single Error result.
    internal fun changeReaction(action: CommentsListAction.ChangeReaction): Flow<Result> {
        return flow<Unit> {
            reactMessageUseCase.execute(
                networkEid = getNetworkEid(),
                messageEid = action.commentEid,
                isReact = action.isReact,
                reactionType = action.reactionType,
            )
        }
            .toTypedFlow<Result>()
            .catch {
                emit(CommentsListResult.Error(it))
            }
            .flowOn(dispatcher)
    }

    // Unlike reactions and translations, the network id comes from the action rather than from
    // shared storage, and the message is always deleted as a COMMENT.
    internal fun deleteComment(action: CommentsListAction.DeleteComment): Flow<Result> {
        return flow<Unit> {
            deleteMessageUseCaseRx.execute(
                action.networkEid,
                action.commentEid,
                MessageModel.Type.COMMENT,
            )
        }
            .toTypedFlow<Result>()
            .catch {
                emit(CommentsListResult.Error(it))
            }
            .flowOn(dispatcher)
    }

    // The concurrent set lets handlers on different threads add and read ids without external
    // locking. Adding an id that is already present leaves the set unchanged, but the trigger
    // still fires. No flowOn is applied, and the flow emits no results.
    internal fun expandComments(action: CommentsListAction.ExpandComment): Flow<Result> {
        return flow {
            expandedCommentsSet.add(action.commentEid)
            // Makes subscribeToData rebuild the list with the expanded comment
            expandedCommentsTrigger.tryEmit(Unit)
        }
    }

    // Both parent ids and the redesign flag are forwarded to the use case. On success the block
    // emits no result; an exception, including one from a missing network id, becomes an Error
    // result.
    internal fun translateComment(action: CommentsListAction.TranslateComment): Flow<Result> {
        return flow<Result> {
            translateMessageUseCase.execute(
                getNetworkEid(),
                action.commentEid,
                action.parentEid,
                action.parentCommentEid,
                action.isRedesign,
            )
        }
            .catch {
                emit(CommentsListResult.Error(it))
            }
            .flowOn(dispatcher)
    }

    // The translation is removed by comment id. On success nothing is emitted; a failure from the
    // repository becomes an Error result.
    internal fun removeTranslation(action: CommentsListAction.RemoveTranslation): Flow<Result> {
        return flow<Result> {
            messageTranslationRepository.remove(action.commentEid)
        }
            .catch {
                emit(CommentsListResult.Error(it))
            }
            .flowOn(dispatcher)
    }
    // endregion

    internal fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!

    // The redesign path fills only translations and translationStates. The legacy path fills all
    // four maps, with translations being the merge of the two per-list maps and translationStates
    // always empty.
    internal data class CommentsWithTranslations(
        val comments: List<CommentModel>,
        @Deprecated("Use translations")
        val commentsTranslations: Map<String, TranslationModel> = emptyMap(),
        val replies: List<CommentModel>,
        @Deprecated("Use translations")
        val repliesTranslations: Map<String, TranslationModel> = emptyMap(),
        val translations: Map<String, TranslationModel>,
        val translationStates: Map<String, TranslationState>,
    )
}
