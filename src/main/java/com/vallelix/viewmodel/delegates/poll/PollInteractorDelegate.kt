/*
 * Turns a stream of poll actions into a stream of results. Each action type gets its own pipeline,
 * which runs a use case on the IO dispatcher and emits a result. Failures are handed to per-action
 * error collectors, which emit their own results instead of ending the merged stream. The network
 * id is read from shared storage each time a pipeline runs.
 */
package com.vallelix.viewmodel.delegates.poll

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.EndPollUseCase
import com.vallelix.usecase.ReactivatePollUseCase
import com.vallelix.usecase.UnVotePollUseCase
import com.vallelix.usecase.VotePollUseCase
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

/**
 * Acts as a CoInteractor, so callers feed it a Flow of PollAction and collect a Flow of Result.
 */
class PollInteractorDelegate(
    private val votePollUseCase: VotePollUseCase,
    internal val unVotePollUseCase: UnVotePollUseCase,
    private val endPollUseCase: EndPollUseCase,
    private val reactivatePollUseCase: ReactivatePollUseCase,
    internal val featureToggleRepository: FeatureToggleRepositoryCo,
    internal val networkRepository: NetworkRepositoryCo,
    internal val pronounsRepository: PronounsRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoInteractor<PollAction, Result> {

    /**
     * The five filtered streams run side by side, but flatMapLatest cancels an unfinished pipeline
     * when a newer action of the same type arrives. For example, a second VotePoll stops the first
     * vote's flow if it is still running, while an EndPoll meanwhile is unaffected.
     */
    override fun actionProcessor(action: Flow<PollAction>): Flow<Result> = merge(
        action.filterIsInstance<PollAction.VotePoll>().flatMapLatest { votePoll(it) },
        action.filterIsInstance<PollAction.UnVotePoll>().flatMapLatest { unVotePoll(it) },
        action.filterIsInstance<PollAction.CancelUnVotePoll>().flatMapLatest { cancelUnVotePoll(it) },
        action.filterIsInstance<PollAction.EndPoll>().flatMapLatest { endPoll(it) },
        action.filterIsInstance<PollAction.ReactivatePoll>().flatMapLatest { reactivatePoll(it) }
    )

    /**
     * flowOn moves the use-case call and the VotePollMappedFlow wrapper onto the dispatcher. The
     * catch comes after it, so its error emission happens in the collector's context.
     */
    internal fun votePoll(action: PollAction.VotePoll): Flow<Result> =
        VotePollMappedFlow(
            flow { emit(votePollUseCase.execute(networkEid, action.messageEid, action.answerEid)) },
            this
        )
            .flowOn(dispatcher)
            .catch<Result> { error -> emitVotePollError(error) }

    /**
     * An unconfirmed UnVotePoll only asks for confirmation; the server unvote happens once the
     * user confirms.
     */
    internal fun unVotePoll(action: PollAction.UnVotePoll): Flow<Result> = flow<Result> {
        // The collector receives this FlowCollector, so its emissions become this flow's output.
        unVotePollCollector(this, action)
    }
        .flowOn(dispatcher)
        .catch { unVotePollErrorCollector(this, it) }

    /**
     * This only emits CancelUnVotePoll and never calls the server.
     */
    internal fun cancelUnVotePoll(action: PollAction.CancelUnVotePoll): Flow<Result> = flow<Result> {
        // There is no flowOn here, so this runs in whatever context collects it.
        cancelUnVotePollCollector(this)
    }

    /**
     * The snackbar is emitted only after endPollUseCase returns without throwing. On error, only
     * an Error result is emitted.
     */
    internal fun endPoll(action: PollAction.EndPoll): Flow<Result> = flow<Result> {
        // networkEid is read inside the flow, so a null id throws here and reaches the catch
        // below.
        endPollUseCase.execute(networkEid, action.messageEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.END_POLL))
    }.flowOn(dispatcher).catch {
        endPollErrorCollector(this, it)
    }

    internal fun reactivatePoll(action: PollAction.ReactivatePoll): Flow<Result> = flow<Result> {
        reactivatePollUseCase.execute(networkEid, action.messageEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.REACTIVATE_POLL))
    }.flowOn(dispatcher).catch {
        reactivatePollErrorCollector(this, it)
    }

    /**
     * This getter is re-evaluated on every access rather than cached, and the !! throws
     * NullPointerException when storage holds no id.
     */
    internal val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!
}
