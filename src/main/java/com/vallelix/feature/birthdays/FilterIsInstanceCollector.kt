/*
 * Narrows a stream of birthdays actions to private-message checks, so downstream code receives
 * that exact subtype.
 */
package com.vallelix.feature.birthdays

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [BirthdaysAction.CheckPrivateMessagesAbility] actions to the wrapped collector. */
internal class FilterIsInstanceCollector(
    private val collector: FlowCollector<BirthdaysAction.CheckPrivateMessagesAbility>
) : FlowCollector<BirthdaysAction> {

    override suspend fun emit(value: BirthdaysAction) {
        // Any other action returns without emitting and raises no error.
        if (value is BirthdaysAction.CheckPrivateMessagesAbility) {
            collector.emit(value)
        }
    }
}
