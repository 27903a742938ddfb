/*
 * Re-emits all values of the interactor's subscribeToData flow; the action must be LoadData, else
 * the cast throws.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun loadDataFlatMap(
    interactor: GroupsListInteractor,
    collector: FlowCollector<Any?>,
    action: Any?,
) {
    collector.emitAll(interactor.subscribeToData(action as GroupsListAction.LoadData))
}
