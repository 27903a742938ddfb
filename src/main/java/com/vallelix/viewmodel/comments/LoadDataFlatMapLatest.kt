/*
 * Uses a boolean flag to choose between the load-data stream and an empty flow, then emits
 * everything from the chosen flow into the collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

internal class LoadDataFlatMapLatest(
    private val action: CommentsListAction.LoadData,
    private val interactor: CommentsListInteractor,
    private val isActionConsumed: Ref.BooleanRef,
) {
    /**
     * The same isActionConsumed reference goes to both the stream and its start hook, so a write
     * by either is seen by the other.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, it: Boolean) = collector.emitAll(
        if (it) {
            loadDataStream(
                action = action,
                interactor = interactor,
                isActionConsumed = isActionConsumed,
            )
                .onStart { loadDataOnStart(isActionConsumed = isActionConsumed) }
                .catch { loadDataOnError(it) }
        } else {
            emptyLoadFlow()
        }
    )
}
