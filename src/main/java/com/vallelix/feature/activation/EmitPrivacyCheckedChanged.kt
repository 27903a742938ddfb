/*
 * Copies the privacy checkbox state into a PrivacyChecked result, emitting one value per action.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ActivateAccountResult>.emitPrivacyCheckedChanged(action: ActivateAccountAction.PrivacyChecked) =
    emit(ActivateAccountResult.PrivacyChecked(action.isChecked))
