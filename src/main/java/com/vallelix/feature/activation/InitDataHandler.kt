/*
 * Casts the action to InitData and emits exactly one OnInitData result carrying its account data
 * model, without calling any interactor.
 */
package com.vallelix.feature.activation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class InitDataHandler {
    suspend operator fun invoke(collector: FlowCollector<ActivateAccountResult>, value: ActivateAccountAction) {
        val action = value as ActivateAccountAction.InitData
        collector.emitAll(flowOf(ActivateAccountResult.OnInitData(action.accountDataModel)))
    }
}
