/*
 * Turns a stream of comment-thread actions into one merged stream of results. Each LoadData action
 * starts three parallel pipelines: one loads the message, one follows the thread content for the
 * active user, and one checks the parent's lock state. Translation, translation-removal and edit
 * actions each run their own pipeline, mostly on the IO dispatcher. Message-action and attachment
 * actions go to their delegates, whose results join the same merged stream.
 */
package com.vallelix.feature.threads

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.CommentModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.usecase.TranslateMessageUseCase
import com.vallelix.usecase.comments.InitComposeCommentsUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsAction
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

/**
 * Some dependencies are internal rather than private, so code elsewhere in the same module can
 * reach them as well as this class.
 */
class ThreadInteractor(
    internal val loadMessageTranslationUseCase: LoadMessageWithTranslationUseCase,
    internal val loadMessageUseCase: LoadMessageUseCase,
    internal val messageRepository: MessageRepository,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val userRepository: UserRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val initComposeCommentsUseCase: InitComposeCommentsUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate,
    internal val messageTranslationRepository: MessageTranslationRepository,
    private val translateMessageUseCase: TranslateMessageUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * The !! throws NullPointerException when shared storage holds no network eid, so every caller
     * must run inside a flow whose errors are handled.
     */
    internal fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!

    /**
     * merge collects every branch at once, so each LoadData reaches three branches. flatMapLatest
     * cancels a branch's work for an earlier action when a newer one of its type arrives. The
     * extra filterIsInstance on the first branch drops any non-Result values from loadData's Any?
     * stream.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action.filterIsInstance<CommentThreadAction.LoadData>().flatMapLatest(::loadData).filterIsInstance<Result>(),
            action.filterIsInstance<CommentThreadAction.LoadData>().flatMapLatest(::subscribeToThread),
            action.filterIsInstance<CommentThreadAction.LoadData>().flatMapLatest(::checkIfLocked),
            action.filterIsInstance<CommentThreadAction.TranslateCommentLegacy>().flatMapLatest(::translateCommentLegacy),
            action.filterIsInstance<CommentThreadAction.RemoveTranslationLegacy>().flatMapLatest(::removeTranslationLegacy),
            action.filterIsInstance<CommentThreadAction.EditComment>().flatMapLatest(::editComment),
            messageActionsInteractorDelegate.actionProcessor(action.filterIsInstance<MessageActionsAction>()),
            attachmentsInteractorDelegate.actionProcessor(action.filterIsInstance<AttachmentsAction>())
        )

    /**
     * The catch sits after flowOn, so any failure from loading, from the completion block or from
     * a missing network eid becomes a LoadingFailed result instead of ending the merged stream.
     */
    internal fun loadData(action: CommentThreadAction.LoadData) = flow<Any?> {
        // Emits LoadingStarted, then fetches the message; the thread content arrives through
        // subscribeToThread.
        loadData(action, this)
    }.onCompletion {
        // onCompletion runs after the load block ends, so LoadingFinished comes after whatever the
        // load emitted, and the message is then marked read as a comment.
        emit(CommentThreadResult.LoadingFinished)
        // Errors from marking read are only logged here, so a failed read mark never reaches the
        // outer catch as LoadingFailed.
        emitAll(markMessageReadUseCase.executeCo(
            networkEid = getNetworkEid(),
            messageEid = action.messageEid,
            messageType = MessageModel.Type.COMMENT
        ).toTypedFlow<Any?>().catch { Timber.e(it) })
    }.flowOn(ioDispatcher)
        .catch { emit(CommentThreadResult.LoadingFailed(it)) }

    internal fun checkIfLocked(
        action: CommentThreadAction.LoadData
    ) = flow<Any?> {
        // Every emitted value is cast to RestrictableModel?. A null becomes ParentLoaded(null),
        // and a value of another type throws ClassCastException.
        checkIfLocked(action, this)
    }.map { CommentThreadResult.ParentLoaded(it as RestrictableModel?) }

    internal fun translateCommentLegacy(action: CommentThreadAction.TranslateCommentLegacy) = flow<Result> {
        // The flow emits nothing: the use case runs only for its effect. A failure is logged, and
        // the flow then completes with no result.
        translateMessageUseCase.execute(getNetworkEid(), action.messageEid)
    }.catch { Timber.e(it) }.flowOn(ioDispatcher)

    internal fun removeTranslationLegacy(action: CommentThreadAction.RemoveTranslationLegacy) = flow<Result> {
        // Like the translate path, this emits no result, and a failed removal is only logged.
        messageTranslationRepository.remove(action.messageEid)
    }.catch { Timber.e(it) }.flowOn(ioDispatcher)

    /**
     * Every compose-data emission becomes one EditComment result for the edited comment.
     */
    internal fun editComment(
        action: CommentThreadAction.EditComment
    ) = initComposeCommentsUseCase.execute(action.parentEid)
        .toEditCommentResult(action)
        .flowOn(ioDispatcher)

    /**
     * Builds the loading result from the message, enriched with toggles, network and pronouns.
     */
    internal suspend fun mapComment(
        action: CommentThreadAction.LoadData,
        comment: MessageModel,
        translation: TranslationModel?,
        userEid: String
    ): CommentThreadResult {
        // first() waits for the first value and throws NoSuchElementException if the flow ends
        // empty. The same holds for the network flow below.
        val featureToggleModel: FeatureToggleModel = featureToggleRepository.getCombinedTogglesFlow().first()
        val networkModel: NetworkResponse = networkRepository.getActiveNetworkFlow().first()
        // firstOrNull lets the result be built with a null pronoun list when that flow ends
        // without a value.
        val pronounsOptions = pronounsRepository.getPronounsListFlow(null).firstOrNull()
        // The smart cast passes only CommentModel to LoadingSucceed. Any other MessageModel gives
        // a failure result rather than throwing.
        return if (comment is CommentModel) {
            CommentThreadResult.LoadingSucceed(
                comment = comment,
                translation = translation,
                featureToggleModel = featureToggleModel,
                networkResponse = networkModel,
                activeUserEid = userEid,
                pronounsList = pronounsOptions,
                isRedesign = action.isRedesign
            )
        } else {
            CommentThreadResult.LoadingFailed(RuntimeException("Unexpected MessageModel"))
        }
    }

    internal fun subscribeToThread(
        action: CommentThreadAction.LoadData
    ): Flow<Result> {
        // flatMapLatest restarts thread emission for each new active user and cancels the previous
        // user's emission. The catch after flowOn hands any failure to emitSubscribeFailure.
        return userRepository.getActiveUserFlow().filterSome().flatMapLatest { user ->
            flow<CommentThreadResult> { emitModelThread(this, user, action) }
        }.flowOn(ioDispatcher)
            .catch { emitSubscribeFailure(it) }
    }
}
