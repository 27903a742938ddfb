/*
 * Loads one task from the server with its related data and stores it locally, first through the
 * save use case, then as a temporary task, then for auto-translation.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.extensions.logOrReport
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase

class FetchAndStoreTaskUseCase(
    private val taskService: TaskService,
    private val saveTaskUseCase: SaveTaskUseCase,
    private val taskRepository: TaskRepository,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase,
) {

    suspend fun execute(networkEid: String, taskEid: String) {
        val task = try {
            taskService.getTask(
                networkEid,
                taskEid,
                "recipients,author,completedBy,images,files,tags,parent,translations,language",
                50,
                "numRecipients"
            )
        } catch (e: Throwable) {
            // A fetch failure is logged or reported and rethrown, so none of the saves below run.
            e.logOrReport(TAG)
            throw e
        }

        // The three saves run in this order, and if one throws, the later ones are skipped.
        saveTaskUseCase.execute(networkEid, task)
        taskRepository.saveSingle(networkEid, task, TaskRepository.TasksCollectionType.TEMP_TASKS)
        saveMessageAutoTranslationUseCase.execute(task)
    }

    companion object {
        private val TAG: String = FetchAndStoreTaskUseCase::class.java.simpleName
    }

}
