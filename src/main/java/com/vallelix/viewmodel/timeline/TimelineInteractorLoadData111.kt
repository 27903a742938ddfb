/*
 * Holds an interactor and a LoadMore action, building the timeline Flow only when invoked.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow

internal class TimelineInteractorLoadData111(
        private val interactor: TimelineInteractor,
        private val action: TimelineAction.LoadMore
    ) : Function0<Flow<TimelineResult>> {
      override fun invoke() = interactor.loadTimeline(action)
}
