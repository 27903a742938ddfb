package com.vallelix.viewmodel.delegates.poll

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.PollModel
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import retrofit2.HttpException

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
     * Each action type runs on its own stream, and flatMapLatest cancels that type's unfinished
     * request when a newer action of the same type arrives. Different action types never cancel
     * each other.
     */
    override fun actionProcessor(action: Flow<PollAction>): Flow<Result> = merge(
        action.filterIsInstance<PollAction.VotePoll>().flatMapLatest { votePoll(it) },
        action.filterIsInstance<PollAction.UnVotePoll>().flatMapLatest { unVotePoll(it) },
        action.filterIsInstance<PollAction.CancelUnVotePoll>().flatMapLatest { cancelUnVotePoll(it) },
        action.filterIsInstance<PollAction.EndPoll>().flatMapLatest { endPoll(it) },
        action.filterIsInstance<PollAction.ReactivatePoll>().flatMapLatest { reactivatePoll(it) }
    )

    internal fun votePoll(action: PollAction.VotePoll): Flow<Result> = flow {
        emit(votePollUseCase.execute(getNetworkEid(), action.messageEid, action.answerEid))
    }.map<PollModel, Result> { poll ->
        if (PollActionModel(poll).isAnonymous) {
            MessageDetailResult.ShowSnackbar(OptionType.VOTE)
        } else {
            VotePollResult.Success(
                poll = poll.toUi(
                    createdMineContext = getNetworkEid(),
                    answeredMineContext = null,
                    supportVideoInPolls = featureToggleRepository.getFeature(SupportVideoInPolls, getNetworkEid()),
                    networkEid = getNetworkEid()
                )
            )
        }
    }
        .flowOn(dispatcher)
        .catch { error ->
            when {
                // A 403 or 404 maps to its own failure result. Any other error, including non-HTTP
                // ones, becomes PollInteractionError.
                error is HttpException && error.code() == 403 -> emit(Failure.Forbidden)
                error is HttpException && error.code() == 404 -> emit(Failure.NotFound)
                else -> emit(Failure.PollInteractionError(error))
            }
        }

    /**
     * RemoveSelection is emitted before any network call, so the UI clears the choice at once. The
     * server unvote happens only when remove is true.
     */
    internal fun unVotePoll(action: PollAction.UnVotePoll): Flow<Result> = flow<Result> {
        val networkId = getNetworkEid()
        val message = action.messageEid

        emit(UnVotePollResult.RemoveSelection(message, action.position))
        if (action.remove) {
            unVotePollUseCase.execute(networkId, message)
            emit(MessageDetailResult.ShowSnackbar(OptionType.UNVOTE))
        }
    }
        .flowOn(dispatcher)
        .catch { emit(Failure.PollInteractionError(it)) }

    /**
     * This only emits CancelRemoveSelection and never calls the server, since the unvote is sent
     * only on a later UnVotePoll with remove set.
     */
    internal fun cancelUnVotePoll(action: PollAction.CancelUnVotePoll): Flow<Result> = flow {
        emit(UnVotePollResult.CancelRemoveSelection)
    }

    /**
     * The snackbar is emitted only after endPollUseCase returns without throwing. On error, only
     * EndPollError is emitted.
     */
    internal fun endPoll(action: PollAction.EndPoll): Flow<Result> = flow<Result> {
        endPollUseCase.execute(getNetworkEid(), action.messageEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.END_POLL))
    }.flowOn(dispatcher).catch {
        emit(Failure.EndPollError(it))
    }

    internal fun reactivatePoll(action: PollAction.ReactivatePoll): Flow<Result> = flow<Result> {
        reactivatePollUseCase.execute(getNetworkEid(), action.messageEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.REACTIVATE_POLL))
    }.flowOn(dispatcher).catch {
        emit(Failure.ReactivatePollError(it))
    }

    /**
     * Throws NullPointerException when no network eid is stored. In the poll flows this lands in
     * their catch and is emitted as a failure result.
     */
    private fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!
}
