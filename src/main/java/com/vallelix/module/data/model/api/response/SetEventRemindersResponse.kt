/*
 * Reminder models parsed from a response that nests them under a data object.
 */
package com.vallelix.module.data.model.api.response

import com.vallelix.module.data.model.domain.ReminderModel

data class SetEventRemindersResponse(
    val data: Data,
) {
    data class Data(
        val reminders: List<ReminderModel>,
    )
}
