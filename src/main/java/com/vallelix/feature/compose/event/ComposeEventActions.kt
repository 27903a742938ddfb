/*
 * Defines the closed set of actions for composing or editing an event. Each action is an immutable
 * value that implements Action, and most carry the event's eid so a handler knows which event to
 * update. Because the class is sealed, a when over ComposeEventActions can cover every case
 * without an else branch.
 */
package com.vallelix.feature.compose.event

import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer
import com.vallelix.viewmodel.rx.Action
import java.time.LocalDateTime

sealed class ComposeEventActions : Action {
    data class InitEvent(val eventEid: String, val isEditingEvent: Boolean) : ComposeEventActions()
    data class CreateEvent(val eventEid: String) : ComposeEventActions()
    data class EditEvent(val eventEid: String) : ComposeEventActions()

    data class LoadRecipient(val eventEid: String, val recipientEid: String) : ComposeEventActions()
    data class LoadDefaultRecipient(val eventEid: String) : ComposeEventActions()
    /**
     * userEIds is nullable, so a handler must handle null apart from an empty list.
     */
    data class LoadUser(val eventEid: String, val userEIds: List<String>?) : ComposeEventActions()
    data class RemoveRecipient(val eventEid: String) : ComposeEventActions()

    data class SubscribeToEvent(val eventEid: String) : ComposeEventActions()

    data class UpdateStatus(val status: ComposeEventState.Status) : ComposeEventActions()
    data class SaveTitle(val eventEid: String, val title: String) : ComposeEventActions()
    /**
     * Location, body and cover image may be null, unlike the title, so saving null is a valid
     * case.
     */
    data class SaveLocation(val eventEid: String, val location: String?) : ComposeEventActions()
    data class SaveBody(val eventEid: String, val body: String?) : ComposeEventActions()
    data class SaveCoverImage(val eventEid: String, val coverImageEid: String?) : ComposeEventActions()

    data class OpenDateTimePicker(val eventDateTimeType: EventDateTimeRenderer.EventDateTimeType) : ComposeEventActions()
    /**
     * A data object carries no fields, so every instance is equal and its toString prints just the
     * name.
     */
    data object CancelUnsavedChangesDialog : ComposeEventActions()
    /**
     * The date has no time zone, and eventDateTimeType says which of the event's date-times it
     * sets.
     */
    data class DateTimeSelected(val eventEid: String, val date: LocalDateTime, val eventDateTimeType: EventDateTimeRenderer.EventDateTimeType) : ComposeEventActions()
    data class AllDayChanged(val eventEid: String, val isAllDay: Boolean) : ComposeEventActions()
    data class ToggleCommentable(val eventEid: String, val isCommentable: Boolean) : ComposeEventActions()
    data class ToggleReactable(val eventEid: String, val isReactable: Boolean) : ComposeEventActions()

    /**
     * This status is nullable, unlike the status in UpdateStatus.
     */
    data class OnBackClick(val eventEid: String, val status: ComposeEventState.Status?) : ComposeEventActions()

    data class DiscardChanges(val eventEid: String) : ComposeEventActions()
}
