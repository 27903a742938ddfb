package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.api.websocket.TaskPayload
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Relays task CREATED events for the given key, mapped through
 * TaskPayloadBadgeFlow, into the collector.
 */
class MoreMenuInteractorTaskBadgeUpdatesFlatMapLatest(private val interactor: MoreMenuInteractor):
    suspend (FlowCollector<MoreMenuResult>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MoreMenuResult>, value: String) = collector.emitAll(
        TaskPayloadBadgeFlow(interactor.listenForTaskUpdatesUseCase.getTaskUpdateFlow(value, TaskPayload.Event.CREATED))
    )
}
