package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the checkbox state as given; no validation happens here.
 */
private suspend fun FlowCollector<ActivateAccountResult>.emitPrivacyCheckedChanged(it: ActivateAccountAction.PrivacyChecked) =
    emit(ActivateAccountResult.PrivacyChecked(it.isChecked))
