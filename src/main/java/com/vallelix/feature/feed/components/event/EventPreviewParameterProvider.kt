/*
 * Supplies EventTileUiModel samples for Compose previews that use this provider, one preview per
 * value. Each sample is previewEventTileUiModel with a different mix of location, date and RSVP
 * status swapped in.
 */
package com.vallelix.feature.feed.components.event

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.ui.models.EventDate
import com.vallelix.ui.models.EventLocation
import com.vallelix.ui.models.EventTileUiModel
import kotlin.sequences.Sequence

internal class EventPreviewParameterProvider : PreviewParameterProvider<EventTileUiModel> {
    /**
     * This is a getter rather than an initializer because the fields it reads are declared below.
     * An initializer would read them before they are set. The getter builds a new sequence of six
     * samples on each access.
     */
    override val values: Sequence<EventTileUiModel>
        get() = sequenceOf(
            previewEventTileUiModel,
            previewEventTileUiModel.copy(location = location),
            previewEventTileUiModel.copy(eventDate = allDay),
            previewEventTileUiModel.copy(status = rsvp),
            previewEventTileUiModel.copy(location = location, status = rsvp),
            previewEventTileUiModel.copy(eventDate = allDay, status = rsvp),
        )

    private val location = EventLocation(location = "Main hall", isEdited = false)
    private val allDay = EventDate.Simple(month = "JAN", day = "1", time = "", dateText = "1 January")
    /**
     * Marks the event as active with an attend response. Three of the six samples use it.
     */
    private val rsvp = EventTileUiModel.Status.Active(HasEventModel.EventResponse.ATTEND)
}
