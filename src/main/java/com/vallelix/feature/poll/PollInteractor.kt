/*
 * Turns a stream of screen actions into one merged stream of results for a single poll. Each
 * LoadPollData starts two pipelines side by side: a one-shot network load that reports loading,
 * failure and read-marking results, and a live subscription that re-emits LoadingSucceed whenever
 * the poll, its translation, the user, the toggles, the network or the pronouns change. A newer
 * LoadPollData cancels both earlier pipelines. Message-detail actions and delegated poll actions
 * go to their delegates, and the network id is read from shared storage on each use.
 */
package com.vallelix.feature.poll

import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.poll.PollAction.LoadPollData
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.poll.PollRepository
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailAction
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.poll.PollAction as DelegatedPollAction
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class PollInteractor(
    private val pollRepository: PollRepository,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val loadMessageTranslationUseCase: LoadMessageWithTranslationUseCase,
    private val markMessageReadUseCase: MarkMessageReadUseCaseRx,
    private val messageActionsInteractorDelegate: MessageActionsInteractorDelegate,
    private val pollInteractorDelegate: PollInteractorDelegate,
    private val userRepository: UserRepository,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val networkRepository: NetworkRepositoryCo,
    private val pronounsRepository: PronounsRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val getMessageActiveTranslationUseCase: GetMessageActiveTranslationUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    /**
     * No value comes out until every combined source has emitted at least once; after that, any
     * single source changing produces a new result built from the latest values of all five.
     */
    private fun subscribeToPoll(action: LoadPollData): Flow<PollResult.LoadingSucceed> {
        val messageFlow = if (action.withTranslation) {
            loadMessageTranslationUseCase.execute(action.pollEid)
        } else {
            // The active translation may be null, so toOptional wraps it to give the same
            // (message, optional translation) pair that the translation use case branch
            // destructures below.
            pollRepository.getFlow(action.pollEid).combineLatestWithPair(
                getMessageActiveTranslationUseCase.execute(action.pollEid),
            ).map { (messageModel, translation) ->
                messageModel to translation.toOptional()
            }
        }
        // filterSome drops empty active-user values, so no LoadingSucceed appears while there is
        // no active user; the message is cast to PollModel here.
        return combine(
            messageFlow,
            userRepository.activeUserFlow.filterSome(),
            featureToggleRepository.combinedTogglesFlow,
            networkRepository.getActiveNetworkFlow(),
            pronounsRepository.getPronounsListFlow(null),
        ) { (message, translation), activeUser, featureToggles, network, pronouns ->
            PollResult.LoadingSucceed(
                poll = message as PollModel,
                translation = translation.toNullable(),
                activeUserEid = activeUser.eid,
                pronounsList = pronouns,
                networkResponse = network,
                featureToggleModel = featureToggles,
            )
        }
    }

    private fun loadPollData(action: LoadPollData): Flow<Result> {
        // This flow emits no values of its own; it exists so that the load's completion or
        // exception drives the onStart, onCompletion and catch steps below.
        return flow<Unit> {
            loadMessageUseCase.executeCo(networkEid, action.pollEid, MessageModel.Type.POLL)
        }
            .toTypedFlow<Result>()
            .onStart {
                // onStart emits before the load begins, so the screen sees LoadingStarted first,
                // carrying whether this load is a refresh.
                emit(PollResult.LoadingStarted(action.isRefreshing))
            }
            .onCompletion {
                // On a successful load, the order is LoadingStarted, then LoadingFinished, then
                // whatever the mark-read call emits.
                emit(PollResult.LoadingFinished)

                emitAll(
                    markMessageReadUseCase.executeCo(networkEid, action.pollEid, MessageModel.Type.POLL)
                        .toTypedFlow<Result>()
                        // A failure to mark the poll as read doesn't fail the loading
                        .catch { }
                )
            }
            .catch { t ->
                emit(PollResult.LoadingFailed)
                // This catch sits after onCompletion, so it handles failures from the load itself,
                // including a missing network id, and reports them as LoadingFailed followed by
                // Error.
                emit(MessageDetailResult.Error(t))
            }
            .flowOn(dispatcher)
    }

    /**
     * Each branch of merge collects the action flow separately, so it is collected four times.
     * transformLatest cancels the previous load or subscription when a new LoadPollData arrives.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        return merge(
            action.filterIsInstance<LoadPollData>().transformLatest { emitAll(loadPollData(it)) },
            action.filterIsInstance<LoadPollData>().transformLatest { emitAll(subscribeToPoll(it)) },
            messageActionsInteractorDelegate.actionProcessor(action.filterIsInstance<MessageDetailAction>()),
            pollInteractorDelegate.actionProcessor(action.filterIsInstance<DelegatedPollAction>())
        )
    }

    /**
     * The network id is read again on every access, and the !! throws if storage returns null.
     */
    private val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!
}
