/*
 * Builds the loaded-model result for the compose screen. It combines the given model with the edit
 * and formatting flags from the Init action.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.data.ComposeTaskResult
import com.vallelix.module.data.model.domain.ComposeTaskModel

internal class ComposeTaskInteractorSubscribeToCreateTaskDetails(
    private val action: ComposeTaskAction.Init,
    private val interactor: ComposeTaskInteractor
) {
    /**
     * The markdown flag is looked up in the interactor's repository, keyed by the action's task
     * eid, each time this is called.
     */
    suspend operator fun invoke(model: ComposeTaskModel) = ComposeTaskResult.ComposeTaskModelLoaded(
        model,
        action.isEditMode,
        action.isTaskFormattingEnabled,
        interactor.composeTaskRepository.hasUserModifiedMarkdown(action.taskEid)
    )
}
