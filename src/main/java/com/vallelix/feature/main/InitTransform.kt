/*
 * Runs the interactor's init flow for an Init action and forwards everything it emits.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class InitTransform(private val interactor: MainInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any>, value: Any) {
        // The cast throws unless value is a MainAction.Init.
        collector.emitAll(interactor.init(value as MainAction.Init))
    }
}
