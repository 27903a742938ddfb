/*
 * Turns the group profile screen's actions into result flows. LoadGroup fetches the group through
 * GetGroupUseCase between LoadingStarted and LoadingFinished results. SubscribeToData pairs the
 * group types with the group's repository flow and emits a GroupLoaded result. Both paths first
 * wait for the first non-null network eid in preferences and run their upstream work on the IO
 * dispatcher. A thrown error becomes an Error result and ends that action's inner flow.
 */
package com.vallelix.feature.profile.group.details

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.group.GetGroupUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

class GroupProfileDetailsInteractor(
    private val getGroupUseCase: GetGroupUseCase,
    private val groupRepository: GroupRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    /**
     * Each action type is handled in its own stream, so a new LoadGroup cancels only an unfinished
     * load, and a new SubscribeToData cancels only the previous subscription.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<GroupProfileDetailsAction.LoadGroup>()
            .flatMapLatest { loadDetails(it) },
        action.filterIsInstance<GroupProfileDetailsAction.SubscribeToData>()
            .flatMapLatest { subscribeToData(it) },
    )

    private fun loadDetails(action: GroupProfileDetailsAction.LoadGroup): Flow<GroupProfileDetailsResult> {
        return getNetworkEidFlow()
            .mapLatest<_, GroupProfileDetailsResult> { networkEid ->
                getGroupUseCase.execute(networkEid, action.groupEid)
                // The data fetched by execute is not emitted here; this result only marks that the
                // fetch returned without throwing.
                GroupProfileDetailsResult.LoadingFinished
            }
            .onStart { emit(GroupProfileDetailsResult.LoadingStarted) }
            .flowOn(ioDispatcher)
            .catch { e -> emit(GroupProfileDetailsResult.Error(e)) }
    }

    private fun subscribeToData(action: GroupProfileDetailsAction.SubscribeToData): Flow<GroupProfileDetailsResult> {
        // The network eid is taken once, so group types are fetched once per subscription, and
        // later GroupLoaded results follow changes in the group flow.
        return combineLatestWithPair(
            getNetworkEidFlow().mapLatest { networkEid -> getGroupTypesUseCase.getGroupTypes(networkEid) },
            groupRepository.getGroupFlow(action.groupEid).filterSome()
        )
            .mapLatest<_, GroupProfileDetailsResult> { (groupTypes, model) -> GroupProfileDetailsResult.GroupLoaded(model, groupTypes) }
            .flowOn(ioDispatcher)
            .catch { e -> emit(GroupProfileDetailsResult.Error(e)) }
    }

    // First non-null network eid stored in preferences
    private fun getNetworkEidFlow() = sharedPreferenceRepository.getStringFlow("network_eid")
        .filterNotNull()
        .take(1)
}
