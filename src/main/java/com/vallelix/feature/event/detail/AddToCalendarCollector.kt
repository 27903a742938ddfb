/*
 * Turns an add-to-calendar action into a navigation result that opens an external calendar. It
 * reads the event once, either through the translation use case or from the repository paired with
 * no translation. It then emits a single Navigation result carrying the event's dates and all-day
 * flag, with the translated title and body when present.
 */
package com.vallelix.feature.event.detail

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.ui.navigation.NavigateToExternalCalendar
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<MessageDetailResult>.emitAddToCalendar(
    interactor: EventInteractor,
    action: EventItemAction.OnAddToCalendar,
) {
    val eventWithTranslationPair = if (action.shouldTranslate) {
        interactor.loadMessageTranslationUseCase.execute(action.eventEid).firstOrNull()
    } else {
        // Untranslated: the stored message is used without any translation
        interactor.messageRepository.getMessageByEidFlow(action.eventEid).filterSome().map { messageModel ->
            messageModel to null
        }.firstOrNull()
    }
    // firstOrNull gives null when the source completes without emitting, so an absent pair or
    // message ends the call with nothing emitted.
    if (eventWithTranslationPair?.first == null) return

    val event = eventWithTranslationPair.first as EventModel
    val translation = eventWithTranslationPair.second

    with(event) {
        emit(
            MessageDetailResult.Navigation(
                NavigateToExternalCalendar(
                    startDate = startDate,
                    endDate = endDate,
                    title = translation?.toNullable()?.title ?: title,
                    description = translation?.toNullable()?.body ?: body,
                    isAllDay = isAllDay,
                    shouldMarkBusy = true,
                )
            ),
        )
    }
}
