/*
 * Echoes the first-name text into a FirstNameChanged result, unvalidated; blank names are caught
 * later by emitSubmitData.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitFirstNameChanged(action: ActivateAccountAction.FirstNameChanged) =
    emit(ActivateAccountResult.FirstNameChanged(action.firstName))
