/*
 * Keeps per-network task lists in memory and exposes each network's list as a flow of task item UI
 * models that recomputes when the tasks, active user, translations, active network or feature
 * toggles change. Each mutator writes the map first and then pings a shared trigger flow, so every
 * collector re-reads its network's entry on that ping. Mapping runs on the IO dispatcher, and only
 * task item models reach subscribers.
 */
package com.vallelix.feature.task2.data

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.tasks.data.TaskUiMapper
import com.vallelix.feature.tasks.data.TaskUiModel
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

class TasksRepository(
    private val taskUiMapper: TaskUiMapper,
    private val userRepository: UserRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val networkRepository: NetworkRepositoryCo,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    // Map from networkEid to TasksWithMetadata
    private val tasksMap = ConcurrentHashMap<String, TasksWithMetadata>()

    /**
     * Replay of one hands the latest ping to new collectors, and the extra buffer lets the
     * non-suspending tryEmit calls from the mutators succeed while collectors lag, up to 64
     * pending pings.
     */
    private val updateTriggerFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64).apply {
        // Seeding one ping lets a collector that subscribes before any save still get an initial
        // list instead of waiting.
        tryEmit(Unit)
    }

    fun getTasksFlow(networkEid: String): Flow<List<TaskUiModel.TaskItemUiModel>> {
        val stableTasksMetaDataFlow = updateTriggerFlow
            .asSharedFlow()
            .map {
                // A network with no saved tasks maps to an empty entry, so the combined flow still
                // emits an empty list.
                tasksMap[networkEid] ?: TasksWithMetadata(emptyList(), false)
            }
            .distinctUntilChanged()

        // Combine waits until all five sources have emitted once, and filterSome drops absent
        // users, so no list appears before an active user exists.
        return combine(
            flow = stableTasksMetaDataFlow,
            flow2 = userRepository.activeUserFlow.filterSome().distinctUntilChanged(),
            flow3 = messageTranslationRepository.allTranslationsFlowNew,
            flow4 = networkRepository.getActiveNetworkFlow(),
            flow5 = featureToggleRepositoryCo.combinedTogglesFlow
        ) { stableTasksMetaData, activeUser, translations, activeNetwork, featureToggles ->
            stableTasksMetaData.tasks.map { taskModel ->
                taskUiMapper.mapToUiModel(
                    taskModel = taskModel,
                    activeUser = activeUser,
                    isMyTasks = stableTasksMetaData.isMyTasks,
                    translations = translations[taskModel.eid],
                    networkTranslationsEnabled = activeNetwork.isTranslationsEnabled == true,
                    isTasksRedesignEnabled = featureToggles.tasksRedesign
                )
            }.filterIsInstance<TaskUiModel.TaskItemUiModel>()
        }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    fun saveTasks(networkEid: String, tasks: List<TaskModel>, isMyTasks: Boolean) {
        tasksMap[networkEid] = TasksWithMetadata(tasks, isMyTasks)
        updateTriggerFlow.tryEmit(Unit)
    }

    /**
     * Appends new tasks to the existing list instead of replacing it.
     * Tasks with an eid already present replace the earlier entry; nothing is stored
     * when no tasks were saved for the network before.
     */
    fun appendTasks(networkEid: String, tasks: List<TaskModel>) {
        // Returning null when there is no existing entry leaves the key absent, so appending to an
        // unsaved network stores nothing.
        tasksMap.compute(networkEid) { _, existing ->
            existing?.let {
                // AssociateBy keeps the last task for each eid at the position of its first
                // occurrence: existing [A1, B] plus new [A2, C] gives [A2, B, C].
                val combinedTasks = (it.tasks + tasks)
                    .associateBy { task -> task.eid }
                    .values
                    .toList()
                it.copy(tasks = combinedTasks)
            }
        }
        // The ping fires even when nothing was stored; the distinct filter on the entry absorbs
        // it.
        updateTriggerFlow.tryEmit(Unit)
    }

    fun clearTasks(networkEid: String) {
        tasksMap.remove(networkEid)
        updateTriggerFlow.tryEmit(Unit)
    }

    fun clearAll() {
        tasksMap.clear()
        updateTriggerFlow.tryEmit(Unit)
    }
}
