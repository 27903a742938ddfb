/*
 * Reads task state from a response: completion flag, time and embedded completer, completed and
 * assignee counts, due date and task type. Counts and dates are copied unchanged.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.util.Date

internal class LegacyHasTaskModel(message: MessageResponse) : HasTaskModel,
    MessageModel by LegacyMessageModel(message) {
    override val isCompleted: Boolean = message.isComplete
    override val completedAt: Date? = message.completedAt
    override val completedBy: UserModel? = message.embedded?.completedBy?.toModel()
    override val numCompleted: Int = message.numCompleted
    override val numAssignees: Int = message.numAssignees
    /**
     * A missing task type becomes UNKNOWN; each known response type maps to the domain type of the
     * same name.
     */
    override val taskType: HasTaskModel.Type = when (message.taskType) {
        MessageResponse.TaskType.INDIVIDUAL -> HasTaskModel.Type.INDIVIDUAL
        MessageResponse.TaskType.SHARED -> HasTaskModel.Type.SHARED
        MessageResponse.TaskType.SPLIT -> HasTaskModel.Type.SPLIT
        null -> HasTaskModel.Type.UNKNOWN
    }
    override val dueDate: Date? = message.dueDate
}
