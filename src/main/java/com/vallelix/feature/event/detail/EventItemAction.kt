/*
 * Lists the actions the event detail screen handles: loading the message with audience,
 * translation and refresh flags, adding the event to a calendar, and selecting a tab.
 */
package com.vallelix.feature.event.detail

import com.vallelix.viewmodel.rx.Action

sealed class EventItemAction : Action {
    data class LoadData(
        val messageEid: String,
        val audienceSize: Int,
        val withTranslation: Boolean,
        val isRefreshing: Boolean,
    ) : EventItemAction()

    data class OnAddToCalendar(
        val eventEid: String,
        val shouldTranslate: Boolean,
    ) : EventItemAction()

    data class SelectTab(val tab: EventDetailsTab) : EventItemAction()
}
