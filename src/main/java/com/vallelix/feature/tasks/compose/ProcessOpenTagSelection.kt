/*
 * Handles opening tag selection by emitting all results of getSelectedTagsForTagSelection to the
 * collector, suspending until that flow completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Callers must pass an OpenTagSelection action; the cast throws for any other subtype.
 */
internal suspend fun ComposeTaskInteractor.processOpenTagSelection(
    collector: FlowCollector<ComposeTaskResult>,
    action: ComposeTaskAction,
) = collector.emitAll(getSelectedTagsForTagSelection(action as ComposeTaskAction.OpenTagSelection))
