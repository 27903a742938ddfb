/*
 * Gives the reminders set on a message, as a list.
 */
package com.vallelix.module.data.model.domain

interface HasRemindersModel : MessageModel {
    val reminders: List<ReminderModel>
}
