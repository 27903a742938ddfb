/*
 * After automatic translations turn on, emits a marker result plus pinned messages and a LoadMore
 * reload built from the action's feed filter, group and user.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

private suspend fun FlowCollector<TimelineResult>.reloadAfterAutomaticTranslationsTurnedOn(
    it: Unit,
    interactor: TimelineInteractor,
    action: TimelineAction.LoadData
) {
    // merge collects the three sources concurrently, so their results may interleave and the
    // marker need not come first.
    val flowToEmit = merge(
        flowOf(TimelineResult.AutomaticTranslationsTurnedOn),
        interactor.loadPinnedMessages(action),
        interactor.loadData(
            TimelineAction.LoadMore(
                feedFilter = action.feedFilter,
                groupEid = action.groupEid,
                userEid = action.userEid,
                loadBeforeDate = null
            )
        )
    )

    emitAll(flowToEmit)
}
