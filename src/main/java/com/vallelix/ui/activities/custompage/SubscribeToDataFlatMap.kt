/*
 * Re-emits everything the interactor's subscribeToData flow yields for the given request,
 * suspending until it completes; its exceptions propagate to the caller.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeToDataFlatMap(private val interactor: CustomPageInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, data: PageAction.SubscribeToData) {
        collector.emitAll(interactor.subscribeToData(data))
    }
}
