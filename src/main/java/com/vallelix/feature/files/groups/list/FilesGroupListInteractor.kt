/*
 * Turns a stream of group-list actions into a stream of results for that screen. Both action kinds
 * first wait for the first non-null stored network eid. They then either fetch one page of groups
 * or observe stored groups paired with the group types for that eid. Failures become Error
 * results, and upstream work runs on the IO dispatcher.
 */
package com.vallelix.feature.files.groups.list

import com.vallelix.dagger.IoDispatcher
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetGroupsUseCase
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class FilesGroupListInteractor(
    private val getGroupsUseCase: GetGroupsUseCase,
    private val groupRepository: GroupRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * LoadingStarted is emitted before the eid is read. Because catch sits after onStart, any
     * failure, including one in the eid lookup, emits Error after LoadingStarted, and
     * LoadingFinished never follows.
     */
    private fun loadGroups(action: FilesGroupListAction.LoadGroups) =
        getNetworkEidFlow()
            .flatMapLatest { eid ->
                getGroupsUseCase.execute(eid, action.type, offset = action.offset)
            }
            .flatMapLatest { model ->
                flowOf(
                    FilesGroupListResult.HasMoreChanged(model.hasMore),
                    FilesGroupListResult.LoadingFinished
                )
            }
            .onStart { emit(FilesGroupListResult.LoadingStarted(action.isRefreshing)) }
            .catch { emit(FilesGroupListResult.Error(it)) }
            .flowOn(ioDispatcher)

    private fun subscribeToData(action: FilesGroupListAction.SubscribeToData) =
        getNetworkEidFlow()
            .flatMapLatest { eid ->
                groupRepository.getGroupsFlow(action.type)
                    .combineLatestWithPair(flowOf(getGroupTypesUseCase.getGroupTypes(eid)))
            }
            .mapLatest<_, FilesGroupListResult> {
                // A null second value throws here, and the catch below turns that into an Error
                // result.
                FilesGroupListResult.GroupsLoaded(it.first, it.second!!)
            }
            .catch {
                emit(FilesGroupListResult.Error(it))
            }
            .flowOn(ioDispatcher)

    /**
     * take(1) reads the eid once, so later changes to it don't restart a running flow; if no eid
     * is ever stored, the flow waits without emitting.
     */
    private fun getNetworkEidFlow() =
        sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .take(1)

    /**
     * flatMapLatest cancels the earlier action of the same kind when a new one arrives, while
     * merge lets both kinds run at once.
     */
    override fun actionProcessor(action: Flow<Action>) = merge(
        action.filterIsInstance<FilesGroupListAction.LoadGroups>().flatMapLatest { loadGroups(it) },
        action.filterIsInstance<FilesGroupListAction.SubscribeToData>().flatMapLatest { subscribeToData(it) },
    )
}
