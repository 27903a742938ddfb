/*
 * Events the event-tile delegate sends through postAction; every case except EventRemindersSaved
 * carries the eid of its target event.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.viewmodel.rx.Action

sealed class EventAction : Action {
    class ChangeEventStatus(val eventEid: String, val status: HasEventModel.EventResponse) : EventAction()
    data object EventRemindersSaved : EventAction()
    class ReinstateEvent(val eventEid: String) : EventAction()
    class CancelEvent(val eventEid: String) : EventAction()
}
