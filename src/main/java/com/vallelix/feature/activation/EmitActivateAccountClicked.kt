/*
 * Answers an activate-account click with one ActivateAccountClicked result; emitAll over a
 * one-item flowOf emits exactly that value.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun FlowCollector<ActivateAccountResult>.emitActivateAccountClicked(clicked: ActivateAccountAction.ActivateAccountClicked) =
    emitAll(flowOf(ActivateAccountResult.ActivateAccountClicked))
