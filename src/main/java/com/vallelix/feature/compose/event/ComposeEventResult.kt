/*
 * Defines the closed set of outcomes for composing an event, each one a Result; data classes carry
 * a payload such as a Throwable, an event id or loaded models, while data objects stand for
 * outcomes with no payload.
 */
package com.vallelix.feature.compose.event

import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.viewmodel.rx.Result

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class ComposeEventResult : Result {

    data class Error(val error: Throwable) : ComposeEventResult()

    data class InitEventDone(val isEditingEvent: Boolean) : ComposeEventResult()

    data class OpenDateTimePicker(val eventDateTimeType: EventDateTimeRenderer.EventDateTimeType) : ComposeEventResult()

    data class OnUpdateStatus(val status: ComposeEventState.Status) : ComposeEventResult()

    /**
     * This is a separate type from Error, so a when can tell a failed create apart from other
     * failures.
     */
    data class CreateEventError(val error: Throwable) : ComposeEventResult()

    data object CreatingEvent : ComposeEventResult()

    data class EventCreated(val eventEid: String) : ComposeEventResult()

    data class EventEdited(val eventEid: String) : ComposeEventResult()

    data object ShowUnsavedChangesDialog : ComposeEventResult()

    data object HideUnsavedChangesDialog : ComposeEventResult()

    data object CloseScreen : ComposeEventResult()

    data class RecipientUser(val user: List<UserModel>) : ComposeEventResult()

    /**
     * Both URLs are nullable, so a successful load may carry no avatar or cover image address.
     */
    data class LoadEventSucceed(
        val composeEvent: ComposeEventModel,
        val profileAvatarUrl: String?,
        val defaultCoverImageUrl: String?
    ) : ComposeEventResult()
}
