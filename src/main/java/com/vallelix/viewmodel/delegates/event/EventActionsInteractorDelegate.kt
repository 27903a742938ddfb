/*
 * Turns a stream of event actions into a stream of results by sending each action kind to its own
 * use case, keyed by the stored network id. Each kind runs in its own flatMapLatest branch, so a
 * new action cancels unfinished work of the same kind only. Use-case errors are emitted as
 * MessageDetailResult.Error rather than ending the stream.
 */
package com.vallelix.viewmodel.delegates.event

import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.usecase.CancelEventUseCase
import com.vallelix.usecase.ChangeEventResponseUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.ReinstateEventUseCaseRx
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.CoInteractorDelegate
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class EventActionsInteractorDelegate(
    private val cancelEventUseCase: CancelEventUseCase,
    private val reinstateEventUseCaseRx: ReinstateEventUseCaseRx,
    private val changeEventResponseUseCase: ChangeEventResponseUseCase,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
) : CoInteractorDelegate<EventAction, Result> {
    /**
     * The four branches share one upstream and are merged, so results from different kinds can
     * arrive interleaved.
     */
    override fun actionProcessor(action: Flow<EventAction>): Flow<Result> = merge(
        action.filterIsInstance<EventAction.CancelEvent>().flatMapLatest { cancelEvent(it) },
        action.filterIsInstance<EventAction.ChangeEventStatus>().flatMapLatest { changeEventStatus(it) },
        action.filterIsInstance<EventAction.ReinstateEvent>().flatMapLatest { reinstateEvent(it) },
        action.filterIsInstance<EventAction.EventRemindersSaved>()
            .flatMapLatest { eventRemindersSaved() },
    )

    /**
     * The catch turns a failure of the cancel flow into an error result, which keeps the merged
     * stream alive.
     */
    private fun cancelEvent(action: EventAction.CancelEvent) =
        cancelEventUseCase.execute(getNetworkEid(), action.eventEid).toTypedFlow<Result>()
            .catch { emit(MessageDetailResult.Error(it)) }

    private fun reinstateEvent(action: EventAction.ReinstateEvent) =
        reinstateEventUseCaseRx.executeCo(getNetworkEid(), action.eventEid).toTypedFlow<Result>()
            .catch { emit(MessageDetailResult.Error(it)) }

    /**
     * For each response emitted, the message use case is called for the same event with type EVENT
     * before the response goes downstream.
     */
    private fun changeEventStatus(action: EventAction.ChangeEventStatus) =
        changeEventResponseUseCase.executeCo(getNetworkEid(), action.eventEid, action.status)
            .onEach { loadMessageUseCase.executeCo(getNetworkEid(), action.eventEid, MessageModel.Type.EVENT) }
            .toTypedFlow<Result>()
            .catch { emit(MessageDetailResult.Error(it)) }

    /**
     * Emits one result at once with no use case call.
     */
    private fun eventRemindersSaved(): Flow<EventResult.EventRemindersSaved> =
        flowOf(EventResult.EventRemindersSaved)

    /**
     * A null stored id throws here while a branch's flow is being built, before any catch operator
     * applies.
     */
    private fun getNetworkEid(): String = sharedStorageUtils.getNetworkEid()!!
}
