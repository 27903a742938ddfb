package com.vallelix.util.bridge

import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/**
 * Turns each navigation action from the Compose screens into the matching result, one route per
 * action type, so a new action of one type replaces only its own pending one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ComposeLegacyBridgeInteractor : CoInteractor<ComposeLegacyBridgeAction, Result> {

    override fun actionProcessor(action: Flow<ComposeLegacyBridgeAction>): Flow<Result> = merge(
        NewsActionFilter(action).flatMapLatest { route(it, OpenNewsFlow()::invoke) },
        EditNewsActionFilter(action).flatMapLatest { route(it, OpenEditNewsFlow()::invoke) },
        EventActionFilter(action).flatMapLatest { route(it, OpenEventFlow()::invoke) },
        UpdateActionFilter(action).flatMapLatest { route(it, OpenUpdateFlow()::invoke) },
        PollActionFilter(action).flatMapLatest { route(it, OpenPollFlow()::invoke) },
        CommentThreadActionFilter(action).flatMapLatest { route(it, OpenCommentThreadFlow()::invoke) },
    )

    private fun route(
        action: ComposeLegacyBridgeAction,
        open: suspend (kotlinx.coroutines.flow.FlowCollector<ComposeLegacyBridgeResult>, ComposeLegacyBridgeAction) -> Unit,
    ): Flow<ComposeLegacyBridgeResult> = flow { open(this, action) }
}
