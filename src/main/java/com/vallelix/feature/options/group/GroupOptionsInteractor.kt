/*
 * Turns a stream of group-options actions into results. Each LoadData fetches the options for its
 * group and network through the use case and emits LoadSucceed or Error, with the work running on
 * the IO dispatcher.
 */
package com.vallelix.feature.options.group

import com.vallelix.dagger.IoDispatcher
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class GroupOptionsInteractor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getGroupOptionsUseCase: GetGroupOptionsUseCase
) : CoInteractor<GroupOptionsAction, GroupOptionsResult> {

    override fun actionProcessor(action: Flow<GroupOptionsAction>): Flow<GroupOptionsResult> =
        merge(
            action.filterIsInstance<GroupOptionsAction.LoadData>()
                .flatMapLatest {
                    // flatMapLatest cancels a load that is still running when a newer LoadData
                    // arrives, so only the latest request's result is emitted.
                    loadGroupOptionsProcessor(it)
                }
        ).flowOn(ioDispatcher)

    internal fun loadGroupOptionsProcessor(action: GroupOptionsAction.LoadData): Flow<GroupOptionsResult> = flow<GroupOptionsResult> {
        val list = getGroupOptionsUseCase.execute(action.groupEid, action.networkEid)
        emit(GroupOptionsResult.LoadSucceed(list))
    }.catch {
        // A failure becomes an Error result instead of ending the result stream.
        emit(GroupOptionsResult.Error(it))
    }
}
