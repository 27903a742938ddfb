/*
 * Echoes the last-name text into a LastNameChanged result, unvalidated; blank names are caught
 * later by emitSubmitData.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitLastNameChanged(action: ActivateAccountAction.LastNameChanged) =
    emit(ActivateAccountResult.LastNameChanged(action.lastName))
