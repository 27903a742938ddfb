/*
 * Forwards event-tile interactions as EventAction values to a postAction callback and builds the
 * snackbar content for saved reminders. setPostAction must run before any action method, since
 * postAction is lateinit and reading it unset throws. StringProvider is used only to resolve the
 * snackbar message.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.usecase.StringProvider
import nl.vallelix.libema.R

interface EventActionsViewModelDelegate {
    fun changeEventStatus(event: EventTileUiModel, status: HasEventModel.EventResponse)

    fun reinstateEvent(eventEid: String)

    fun cancelEvent(eventEid: String)

    fun onEventRemindersSaved()

    val snackbarDataForRemindersSaved: SnackbarData

    class Impl(
        private val stringProvider: StringProvider
    ) : EventActionsViewModelDelegate {
        lateinit var postAction: (EventAction) -> Unit

        /**
         * The JVM name avoids a clash with the setter generated for the public postAction
         * property.
         */
        @JvmName("assignPostAction")
        fun setPostAction(postAction: (EventAction) -> Unit) {
            this.postAction = postAction
        }

        override fun changeEventStatus(event: EventTileUiModel, status: HasEventModel.EventResponse) {
            // Only the tile's eid is passed on; the rest of the EventTileUiModel is dropped.
            postAction(EventAction.ChangeEventStatus(event.eid, status))
        }

        override fun reinstateEvent(eventEid: String) {
            postAction(EventAction.ReinstateEvent(eventEid))
        }

        override fun cancelEvent(eventEid: String) {
            postAction(EventAction.CancelEvent(eventEid))
        }

        override fun onEventRemindersSaved() {
            postAction(EventAction.EventRemindersSaved)
        }

        /**
         * This is a getter, so each read builds a new SnackbarData and looks the message string up
         * again.
         */
        override val snackbarDataForRemindersSaved: SnackbarData get() =
            SnackbarData(
                iconRes = R.drawable.ic_alarm_clock,
                message = stringProvider.getStringById(R.string.REMINDERS_WAS_SET)
            )
    }
}
