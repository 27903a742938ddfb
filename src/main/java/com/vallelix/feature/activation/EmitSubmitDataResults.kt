/*
 * Hands submission to the interactor and re-emits every result of its flow, in order.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<ActivateAccountResult>.emitSubmitDataResults(interactor: ActivateAccountInteractor, data: ActivateAccountAction.SubmitData) =
    emitAll(interactor.submitData(data))
