/*
 * Passes the isChecked value of a TermsChecked action unchanged into a TermsConditionChecked
 * result emitted to the collector.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ActivateAccountResult>.emitTermsConditionChecked(termsConditionCheckAction: ActivateAccountAction.TermsChecked) {
    emit(ActivateAccountResult.TermsConditionChecked(termsConditionCheckAction.isChecked))
}
