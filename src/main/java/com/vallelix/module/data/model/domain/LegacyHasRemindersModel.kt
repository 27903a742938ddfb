/*
 * Adapts a MessageResponse into a HasRemindersModel, turning each end-user reminder's
 * minutesBefore into a ReminderModel; no metadata gives no reminders.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasRemindersModel(message: MessageResponse) : HasRemindersModel,
    MessageModel by LegacyMessageModel(message) {
    override val reminders: List<ReminderModel> =
        message.endUserMetadata?.reminders?.map { ReminderModel(it.minutesBefore) } ?: emptyList()
}
