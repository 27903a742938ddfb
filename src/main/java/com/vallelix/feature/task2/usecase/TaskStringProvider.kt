/*
 * Exposes task-related user messages as localized strings, each read from resources through the
 * held context on every access rather than cached when the provider is built.
 */
package com.vallelix.feature.task2.usecase

import android.content.Context
import nl.vallelix.libema.R

class TaskStringProvider(
    private val context: Context
) {
    val taskStatusFailureMessage: String
        get() = context.getString(R.string.SOMETHING_WENT_WRONG_MSG)

    val taskCompletedMessage: String
        get() = context.getString(R.string.TASK_WAS_COMPLETED)

    val taskRestoreMessage: String
        get() = context.getString(R.string.TASK_RESTORED_AS_TO_DO)

    val taskCompletedActionUndo: String
        get() = context.getString(R.string.ACTION_UNDO)

    val noPermissionTaskCompletion: String
        get() = context.getString(R.string.YOU_ARE_NOT_ALLOWED_TO_COMPLETE_THIS_TASK)
}
