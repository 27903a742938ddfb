/*
 * Results for event flows; its only case marks reminders as saved.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.viewmodel.rx.Result

sealed class EventResult : Result {
    data object EventRemindersSaved : EventResult()
}
