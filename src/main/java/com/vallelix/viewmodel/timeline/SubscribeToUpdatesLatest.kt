/*
 * Streams timeline updates for the profile, group and user into the action collector, collecting
 * the use case's flow on the interactor's IO dispatcher.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.extensions.toTypedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<TimelineAction>.subscribeToUpdatesLatest(
    userProfile: Any?,
    interactor: TimelineInteractor,
    action: TimelineAction.LoadData
) {
    emitAll(
        toTypedFlow(
            interactor.run {
                // A non-null userProfile that isn't a String throws here.
                listenForTimelineUpdatesUseCase.execute(
                    userProfile as String?,
                    action.groupEid,
                    action.userEid
                )
            }.flowOn(interactor.ioDispatcher),
        )
    )
}
