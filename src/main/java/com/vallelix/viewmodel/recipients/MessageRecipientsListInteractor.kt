/*
 * Turns a stream of recipient-list actions into view results by running two independent pipelines
 * and merging their outputs. Subscribe actions follow stored recipients, and load actions drive
 * the use case plus loading and error signals.
 */
package com.vallelix.viewmodel.recipients

import com.vallelix.storage.repository.RecipientsRepository
import com.vallelix.usecase.GetMessageRecipientsUseCase
import com.vallelix.viewmodel.recipients.MessageRecipientsListAction.LoadData
import com.vallelix.viewmodel.recipients.MessageRecipientsListAction.SubscribeToData
import com.vallelix.viewmodel.recipients.MessageRecipientsListResult.Error
import com.vallelix.viewmodel.recipients.MessageRecipientsListResult.HasMoreChanged
import com.vallelix.viewmodel.recipients.MessageRecipientsListResult.ItemsLoaded
import com.vallelix.viewmodel.recipients.MessageRecipientsListResult.LoadingFinished
import com.vallelix.viewmodel.recipients.MessageRecipientsListResult.LoadingStarted
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MessageRecipientsListInteractor(
    private val getMessageRecipientsUseCase: GetMessageRecipientsUseCase,
    private val recipientsRepository: RecipientsRepository,
) : CoInteractor<MessageRecipientsListAction, MessageRecipientsListResult> {

    /**
     * Each action type has its own flatMapLatest, so a new action cancels only the earlier flow of
     * the same type.
     */
    override fun actionProcessor(action: Flow<MessageRecipientsListAction>): Flow<MessageRecipientsListResult> {
        return merge(
            action.filterIsInstance<SubscribeToData>().flatMapLatest { subscribeToData(it) },
            action.filterIsInstance<LoadData>().flatMapLatest { loadData(it) }
        )
    }

    /**
     * Each list emitted by the repository for this message becomes one ItemsLoaded result.
     */
    private fun subscribeToData(action: SubscribeToData): Flow<MessageRecipientsListResult> = recipientsRepository
        .getMessageRecipientsFlow(action.messageEid)
        .map { ItemsLoaded(it) }

    /**
     * A failing load emits LoadingStarted, any HasMoreChanged results, LoadingFinished, then
     * Error, because catch sits after onCompletion and sees the rethrown failure.
     */
    private fun loadData(action: LoadData): Flow<MessageRecipientsListResult> =
        getMessageRecipientsUseCase
            .execute(action.networkEid, action.messageEid, action.offset)
            .map<Boolean, MessageRecipientsListResult> { HasMoreChanged(it) }
            .onStart { emit(LoadingStarted) }
            .onCompletion {
                // This runs on success and on failure alike, and holds LoadingFinished back by 200
                // ms.
                delay(200)
                emit(LoadingFinished)
            }
            .catch { emit(Error(it)) }
}
