/*
 * Builds one immutable value that is both a MessageModel and a HasTaskModel, pairing a message's
 * eid, type and permissions with task state. The secondary constructor copies those three fields
 * from an existing MessageModel.
 */
package com.vallelix.module.data.model.domain

import java.util.Date

/**
 * Through the secondary constructor only taskType and dueDate are required; the task starts not
 * completed, with no completer or completion time, and both counts at 0.
 */
data class HasTaskModelImpl(
    override val eid: String,
    override val type: MessageModel.Type,
    override val permissions: String,
    override val isCompleted: Boolean,
    override val completedAt: Date?,
    override val completedBy: UserModel?,
    override val numCompleted: Int,
    override val numAssignees: Int,
    override val taskType: HasTaskModel.Type,
    override val dueDate: Date?
) : HasTaskModel, MessageModel {

    // secondary constructor
    constructor(messageModel: MessageModel,
                taskType: HasTaskModel.Type,
                dueDate: Date?,
                isCompleted: Boolean = false,
                completedAt: Date? = null,
                completedBy: UserModel? = null,
                numCompleted: Int = 0,
                numAssignees: Int = 0)
            : this(messageModel.eid,
                   messageModel.type,
                   messageModel.permissions,
                   isCompleted,
                   completedAt,
                   completedBy,
                   numCompleted,
                   numAssignees,
                   taskType,
                   dueDate)
}
