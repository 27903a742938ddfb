package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * For an anonymized profile or inaccessible group, checks the timeline restriction first
 * and only falls back to `subscribeToData(action)` when unrestricted; otherwise subscribes
 * to the data directly.
 */
internal suspend fun FlowCollector<TimelineAction>.subscribeToDataFlowLatest(
    isAnonymizedProfileOrInaccessibleGroup: Any?,
    interactor: TimelineInteractor,
    action: TimelineAction.LoadData
) {
    // The unchecked cast throws ClassCastException if a non-Boolean or null arrives, so callers
    // must pass a real Boolean.
    isAnonymizedProfileOrInaccessibleGroup as Boolean

    interactor.run {
        val onRestrictedProfile = if (isAnonymizedProfileOrInaccessibleGroup) {
            // userEid must be non-null on this path; the !! throws otherwise.
            checkForRestrictedTimeline(action.userEid!!).transformLatest {
                emitAll(returnRestrictedOr(it) { subscribeToData(action) })
            }
        } else {
            subscribeToData(action)
        }

        emitAll(onRestrictedProfile)
    }
}
