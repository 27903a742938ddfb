/*
 * Narrows compose actions to ToggleScheduledPublication and handles one such action: the flow
 * builder saves a publish date, then emits ToggleIsScheduled.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.extensions.toZonedDateTime
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
internal class ToggleScheduledPublicationFlow<T : ComposeAction>(
    private val source: Flow<T>
) : Flow<ComposeAction.ToggleScheduledPublication> {

    override suspend fun collect(collector: FlowCollector<ComposeAction.ToggleScheduledPublication>) {
        source.collect(ToggleScheduledPublicationFlowCollector(collector))
    }
}

// Saves the current time as publish date when scheduling is turned on, clears it otherwise.
internal fun ComposeMessageInteractor.toggleScheduledPublication(
    action: ComposeAction.ToggleScheduledPublication,
): Flow<ComposeResult> = flow {
    // The time is read when the flow is collected, not when the action was made, using the system
    // default zone.
    val scheduledDateTime = if (action.isScheduled) LocalDateTime.now(ZoneId.systemDefault()) else null
    composeRepository.savePublishDate(action.messageEid, scheduledDateTime?.toZonedDateTime())
    // The result is emitted only after the save returns, so a failing save ends the flow with no
    // result.
    emit(ComposeResult.ToggleIsScheduled(isScheduled = action.isScheduled))
}
