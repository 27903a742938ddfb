/*
 * Picks how the recipient of a loaded task is set when the compose screen is filled from it. The
 * choice depends on the fetch type, the recipient count, the task type and the user's permissions.
 * It then calls exactly one of three recipient-changing methods on the interactor.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.usecase.LoadManageTaskPermissionsUseCase
import com.vallelix.module.data.model.domain.HasTaskModel
import com.vallelix.module.data.model.domain.TaskModel
import kotlinx.coroutines.flow.FlowCollector

internal class ComposeTaskInteractorHandleRecipientForDuplication(
    private val taskModel: TaskModel,
    private val taskPermissions: LoadManageTaskPermissionsUseCase.ManageTaskPermissions,
    private val fetchType: ComposeTaskAction.FetchTaskDetail.FetchType,
    private val interactor: ComposeTaskInteractor
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>
    ) {
        // A task with no recipients gives null here, and the null-safe chain ending in == true
        // turns that into false.
        val recipient = taskModel.recipients.firstOrNull()
        val canAssignTaskWithinRecipient =
            recipient?.endUserMetadata?.permissions?.contains("manage_tasks_within_group") == true

        // This is true only for an INDIVIDUAL task when the user lacks the individual-assign
        // permission.
        val is1on1AndDoesNotHavePermToCreate =
            taskModel.taskType == HasTaskModel.Type.INDIVIDUAL && !taskPermissions.canAssignIndividualTasks

        // SHARED and SPLIT tasks are checked against the first recipient's permissions, not the
        // user-level ones.
        val isGroupOrSplitAndDoesNotHavePermToCreate =
            (taskModel.taskType == HasTaskModel.Type.SHARED || taskModel.taskType == HasTaskModel.Type.SPLIT) && !canAssignTaskWithinRecipient

        val shouldDuplicate = fetchType == ComposeTaskAction.FetchTaskDetail.FetchType.DUPLICATE

        // The count check runs before the permission checks. A DUPLICATE of a task with 3
        // recipients clears the recipient even if permissions are missing.
        if (shouldDuplicate && taskModel.numRecipients > 1) {
            interactor.clearRecipient(taskModel.eid, taskModel.taskType)
        } else if (shouldDuplicate && (is1on1AndDoesNotHavePermToCreate || isGroupOrSplitAndDoesNotHavePermToCreate)) {
            interactor.changeRecipientToCurrentUser(taskModel.eid)
        } else {
            // Any fetch type other than DUPLICATE always lands here and keeps the task's own
            // recipients.
            interactor.changeRecipient(taskModel.eid, taskModel.recipients, taskModel.taskType)
        }
    }
}
