/*
 * Emits every result of handling one NavigateTo into the caller's collector by running
 * HandleUrlClickNavigation inside a new cold flow.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.ui.navigation.NavigateTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class HandleUrlClickFlatMapLatest(
    private val interactor: CommentsListInteractor,
) {
    /**
     * A fresh HandleUrlClickNavigation is built on each call, so no state carries between clicks.
     */
    suspend operator fun invoke(collector: FlowCollector<CommentsListResult>, to: NavigateTo) =
        collector.emitAll(flow { HandleUrlClickNavigation(to, interactor)(this) })
}
