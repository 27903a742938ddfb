/*
 * Turns LoadGroupDetails actions into loading, loaded or error results. Each load fetches the
 * network's group types and the group, then combines them into one about model.
 */
package com.vallelix.feature.groups

import com.vallelix.ui.models.GroupAboutUiModel
import com.vallelix.usecase.FetchGroupUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class GroupDetailsInteractor(
    private val fetchGroupUseCase: FetchGroupUseCase,
    private val groupTypesUseCase: GetGroupTypesUseCase,
) : CoInteractor<Action, Result> {

    /**
     * Emits Loading first. Any exception from either use case or the mapping is caught and emitted
     * as Error, which ends the flow.
     */
    private fun loadGroupDetails(action: GroupDetailsAction.LoadGroupDetails): Flow<GroupDetailsResult> {
        return flow {
            emit(GroupDetailsResult.Loading)

            val groupTypes = groupTypesUseCase.getGroupTypes(action.networkEid)
            val response = fetchGroupUseCase.execute(action.networkEid, action.groupEid)
            // A null groupTypes throws here, so that case also ends as an Error result.
            val groupDetailsAboutUIModel: GroupAboutUiModel = response.toGroupAboutUiModel(groupTypes!!)

            emit(GroupDetailsResult.GroupDetailsLoaded(groupDetailsAboutUIModel))
        }.catch { emit(GroupDetailsResult.Error(it)) }
    }

    /**
     * flatMapLatest cancels a running load when a newer LoadGroupDetails arrives; other action
     * types are dropped.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action.filterIsInstance<GroupDetailsAction.LoadGroupDetails>()
                .flatMapLatest { loadGroupDetails(it) }
        )
}
