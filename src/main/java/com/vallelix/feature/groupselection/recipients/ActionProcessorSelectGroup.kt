/*
 * Handles a select-group action by passing it to the interactor's selectGroup and passing each
 * result on to the collector.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Returns only after the returned flow finishes, because emitAll collects all of it.
 */
suspend fun GroupSelectionForRecipientPickerInteractor.processSelectGroup(
    collector: FlowCollector<GroupSelectionResult>,
    action: GroupSelectionAction.SelectGroup,
) = collector.emitAll(selectGroup(action))
