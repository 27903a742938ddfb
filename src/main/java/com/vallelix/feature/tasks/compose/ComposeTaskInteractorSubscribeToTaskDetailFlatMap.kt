/*
 * Takes a loaded task and its permissions and gets a flow from the interactor's
 * recipient-for-duplication step. It passes the action's fetch type to that step and forwards
 * every value of the flow downstream.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase
import com.vallelix.module.data.model.domain.TaskModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ComposeTaskInteractorSubscribeToTaskDetailFlatMap(private val interactor: ComposeTaskInteractor, private val action: ComposeTaskAction.FetchTaskDetail) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        pair: Pair<TaskModel, LoadManageTaskPermissionsUseCase.ManageTaskPermissions>
    ) {
        val (taskModel, taskPermissions) = pair

        // emitAll suspends until the returned flow completes, so the caller receives its values in
        // order.
        interactor.handleRecipientForDuplication(taskModel, taskPermissions, action.fetchType).also { taskModelFlow ->
            collector.emitAll(taskModelFlow)
        }
    }
}
