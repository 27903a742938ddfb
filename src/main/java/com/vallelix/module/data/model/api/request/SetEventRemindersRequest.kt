/*
 * Wraps a list of domain ReminderModel values in one request object.
 */
package com.vallelix.module.data.model.api.request

import com.vallelix.module.data.model.domain.ReminderModel

data class SetEventRemindersRequest(
    val reminders: List<ReminderModel>
)
