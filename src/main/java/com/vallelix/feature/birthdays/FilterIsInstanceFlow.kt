/*
 * Exposes a birthdays action flow as a flow of private-message checks. Filtering happens only
 * while it is collected, through the filtering collector, and each collection re-collects the
 * upstream.
 */
package com.vallelix.feature.birthdays

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
    private val flow: Flow<BirthdaysAction>
) : Flow<BirthdaysAction.CheckPrivateMessagesAbility> {

    override suspend fun collect(collector: FlowCollector<BirthdaysAction.CheckPrivateMessagesAbility>) {
        flow.collect(FilterIsInstanceCollector(collector))
    }
}
