/*
 * Turns task sort-and-filter actions into result flows for two task collections, working either on
 * stored criteria or on a draft kept in memory. `actionProcessor` splits the action stream by
 * action type and sends each type to its own handler. Most handlers read one snapshot of the
 * stored criteria for the collection type. Some report that snapshot to open a selection screen.
 * Others pass it, with the action, to a helper flow and reduce what that flow emits to
 * `ActionComplete`. The draft is held in `draftCriteria`: `LoadDraftOptions` seeds it from
 * storage, a few actions edit it, and `SaveDraftOptions` writes it back through `saveOptions`.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.tasks.data.TaskRepository.TasksCollectionType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.TagModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.tags.TagsRepository
import com.vallelix.usecase.GetActiveUserUseCaseCo
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform

/**
 * Serves as the `CoInteractor` for the sort-and-filter feature. It reads stored criteria through
 * `observeTaskSortAndFilterUseCase` and writes them through `taskSortAndFilterRepository`. The
 * tag, user and string dependencies are used only to build display names for subscribers.
 */
class TaskSortAndFilterInteractor(
    private val taskSortAndFilterRepository: TaskSortAndFilterRepository,
    private val observeTaskSortAndFilterUseCase: ObserveTaskSortAndFilterUseCase,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val tagsRepository: TagsRepository,
    private val getUserUseCaseCo: GetUserUseCaseCo,
    private val getActiveUserUseCaseCo: GetActiveUserUseCaseCo,
    private val stringProvider: StringProvider,
    private val dbHandler: IDBHandler
) : CoInteractor<TaskSortAndFilterAction, TaskSortAndFilterResult> {

    /**
     * Holds the draft criteria, which start as the defaults until `LoadDraftOptions` replaces
     * them. `ShowAssignedByMe` and `ClearDraftFilters` edit it, `SaveDraftOptions` persists it,
     * and `SubscribeToOptions` observes it when `isTrackDraftOnly` is set.
     */
    internal val draftCriteria =
        MutableStateFlow(TaskSortAndFilterCriteria.defaultCriteria())

    /**
     * Each action type gets its own `flatMapLatest`, so a new action of a type cancels the
     * unfinished flow of the previous action of that same type. Actions of different types run
     * side by side, and their results are merged in the order they are produced.
     */
    override fun actionProcessor(action: Flow<TaskSortAndFilterAction>): Flow<TaskSortAndFilterResult> = merge(
        action.filterIsInstance<TaskSortAndFilterAction.LoadDraftOptions>().flatMapLatest {
            it.loadDraftOptions()
        },
        action.filterIsInstance<TaskSortAndFilterAction.SaveDraftOptions>().flatMapLatest {
            it.saveDraftOptions()
        },
        action.filterIsInstance<TaskSortAndFilterAction.SubscribeToOptions>().flatMapLatest {
            it.subscribeToOptions()
        },
        action.filterIsInstance<TaskSortAndFilterAction.OpenDueDateFilterSelection>().flatMapLatest {
            it.loadSelectedDueDateFilters()
        },
        action.filterIsInstance<TaskSortAndFilterAction.NewDueDateFilterSelection>().flatMapLatest {
            it.newDueDateFilterSelection()
        },
        action.filterIsInstance<TaskSortAndFilterAction.OpenAuthorFilterScreen>().flatMapLatest {
            it.loadSelectedAuthorFilter()
        },
        action.filterIsInstance<TaskSortAndFilterAction.NewAuthorsFilterSelection>().flatMapLatest {
            it.newAuthorsFilterSelection()
        },
        action.filterIsInstance<TaskSortAndFilterAction.OpenTaskStatusFilterScreen>().flatMapLatest {
            it.loadSelectedTaskStatusFilter()
        },
        action.filterIsInstance<TaskSortAndFilterAction.NewStatusFilterSelection>().flatMapLatest {
            it.newStatusFilterSelection()
        },
        action.filterIsInstance<TaskSortAndFilterAction.OpenTagSelection>().flatMapLatest {
            it.loadSelectedTagsForTagSelection()
        },
        action.filterIsInstance<TaskSortAndFilterAction.NewTagSelection>().flatMapLatest {
            it.newTagSelection()
        },
        action.filterIsInstance<TaskSortAndFilterAction.OpenSortAndOrderSelection>().flatMapLatest {
            it.loadSortAndOrderFilter()
        },
        action.filterIsInstance<TaskSortAndFilterAction.SortOptionsChanged>().flatMapLatest {
            it.sortOptionsChanged()
        },
        action.filterIsInstance<TaskSortAndFilterAction.NewAssigneeSelection>().flatMapLatest {
            it.newAssigneeSelection()
        },
        action.filterIsInstance<TaskSortAndFilterAction.ClearDraftFilters>().flatMapLatest {
            clearDraftFilters()
        },
        action.filterIsInstance<TaskSortAndFilterAction.ShowAssignedByMe>().flatMapLatest {
            it.showAssignedByMe()
        }
    )

    private fun TaskSortAndFilterAction.SubscribeToOptions.subscribeToOptions(): Flow<TaskSortAndFilterResult> {
        // In draft-only mode, subscribers see unsaved edits to `draftCriteria`. Otherwise they
        // follow the stored criteria for `collectionType`.
        val optionsFlow = if (isTrackDraftOnly) {
            draftCriteria.asStateFlow()
        } else {
            observeTaskSortAndFilterUseCase(networkEid).map { it.getByType(collectionType) }
        }
        // `combine` emits again whenever either the criteria or the tag list of the network
        // changes. On each emission it runs `getFirstAuthorName`, which can reach the database or
        // the network.
        return optionsFlow
            .combine(tagsRepository.getFlow(networkEid)) { criteria, tagModelList ->
                // Empty marker when an assignee filter is selected
                val guestFirstName: String? = if (criteria.filters.assigneeFilterList.firstOrNull() != null) {
                    ""
                } else {
                    null
                }
                // `assigneeName` carries only whether an assignee filter exists: it is null with
                // no assignee, and otherwise the marker value.
                TaskSortAndFilterResult.OnOptionsChanged(
                    criteria = criteria,
                    firstTagName = getFirstTagName(criteria, tagModelList),
                    firstAuthorName = getFirstAuthorName(criteria, networkEid),
                    assigneeName = guestFirstName
                )
            }
    }

    private fun TaskSortAndFilterAction.LoadDraftOptions.loadDraftOptions(): Flow<TaskSortAndFilterResult> {
        // `take(1)` copies a single stored snapshot into the draft, so later stored changes never
        // overwrite edits the user is making. The mapping block returns Unit, so nothing from the
        // criteria itself flows on.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .mapLatest {
                draftCriteria.value = it.getByType(collectionType)
            }
            .toTypedFlow()
    }

    private fun TaskSortAndFilterAction.SaveDraftOptions.saveDraftOptions(): Flow<TaskSortAndFilterResult> {
        // Any exception thrown while saving becomes an `Error` result instead of ending the merged
        // stream. This includes the `error()` raised for an unsupported collection type.
        return flow<TaskSortAndFilterResult> {
            // The draft value is read once so the emitted criteria match what was saved.
            val criteria = draftCriteria.value
            saveOptions(networkEid, collectionType, criteria)
            emit(TaskSortAndFilterResult.SaveSuccessful(criteria))
        }.catch {
            emit(TaskSortAndFilterResult.Error(it))
        }
    }

    /**
     * The repository takes one criteria slot per collection: `MY_TASKS` fills the first slot and
     * `OTHER_TASKS` the second, with null passed in the other slot. Any other collection type
     * throws `IllegalStateException`.
     */
    internal suspend fun saveOptions(
        networkEid: String,
        collectionType: TasksCollectionType,
        criteria: TaskSortAndFilterCriteria
    ) {
        when (collectionType) {
            TasksCollectionType.MY_TASKS -> taskSortAndFilterRepository.save(
                networkEid,
                criteria,
                null
            )
            TasksCollectionType.OTHER_TASKS -> taskSortAndFilterRepository.save(
                networkEid,
                null,
                criteria
            )
            else -> error("Invalid collection type")
        }
    }

    /**
     * Applied at once, the selection is saved over the stored criteria; otherwise only the draft
     * changes.
     */
    private fun TaskSortAndFilterAction.NewDueDateFilterSelection.newDueDateFilterSelection(): Flow<TaskSortAndFilterResult> {
        // Only the first stored snapshot goes to the wrapper flow. Each value the wrapper emits is
        // replaced by a bare `ActionComplete`, so its content never reaches the caller.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .let { DueDateFilterUpdateFlow(it, this, this@TaskSortAndFilterInteractor) }
            .transform {
                emit(TaskSortAndFilterResult.ActionComplete())
            }
    }

    private fun TaskSortAndFilterAction.NewAuthorsFilterSelection.newAuthorsFilterSelection(): Flow<TaskSortAndFilterResult> {
        // Uses the same one-snapshot, wrap, then `ActionComplete` pattern as the due-date
        // selection, with the authors wrapper in its place.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .let { AuthorsFilterUpdateMap(it, this, this@TaskSortAndFilterInteractor) }
            .transform {
                emit(TaskSortAndFilterResult.ActionComplete())
            }
    }

    private fun TaskSortAndFilterAction.OpenAuthorFilterScreen.loadSelectedAuthorFilter(): Flow<TaskSortAndFilterResult> {
        // Opens the author screen with the author eids currently stored for the collection.
        // `take(1)` makes the flow complete after that single result.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .map {
                TaskSortAndFilterResult.OpenAuthorFilter(
                    it.filters.authorsEidsList
                )
            }
    }

    private fun TaskSortAndFilterAction.OpenDueDateFilterSelection.loadSelectedDueDateFilters(): Flow<TaskSortAndFilterResult> {
        // Sends the stored preset and the custom due-date filter together, so the selection screen
        // can restore both from one snapshot.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map {
                val criteria = it.getByType(collectionType)
                TaskSortAndFilterResult.OpenDueDateFilterSelectionNew(
                    criteria.filters.dueDateFilter,
                    criteria.filters.dueDateCustomFilter
                )
            }
    }

    private fun TaskSortAndFilterAction.OpenSortAndOrderSelection.loadSortAndOrderFilter(): Flow<TaskSortAndFilterResult> {
        // Passes along the stored sort field and order as they are. Later changes come back
        // through `SortOptionsChanged`.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map {
                val criteria = it.getByType(collectionType)
                TaskSortAndFilterResult.OpenSortAndOrderSelection(
                    criteria.sortBy,
                    criteria.order
                )
            }
    }

    private fun TaskSortAndFilterAction.OpenTagSelection.loadSelectedTagsForTagSelection(): Flow<TaskSortAndFilterResult> {
        // Opens the tag screen with the full stored list of tag eids. Subscribers receive only the
        // first tag's name.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .map {
                TaskSortAndFilterResult.OpenTagSelection(
                    it.filters.tagEidList
                )
            }
    }

    private fun TaskSortAndFilterAction.NewTagSelection.newTagSelection(): Flow<TaskSortAndFilterResult> {
        // Takes one snapshot and hands it to `TagSelectionSaveFlow`. Whatever that flow emits is
        // reduced to `ActionComplete`.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .let { TagSelectionSaveFlow(it, this, this@TaskSortAndFilterInteractor) }
            .transform {
                emit(TaskSortAndFilterResult.ActionComplete())
            }
    }

    private fun TaskSortAndFilterAction.OpenTaskStatusFilterScreen.loadSelectedTaskStatusFilter(): Flow<TaskSortAndFilterResult> {
        // Sends the stored status filter for one snapshot of the collection. The flow completes
        // afterwards.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .map {
                TaskSortAndFilterResult.OpenTaskStatusFilter(
                    it.filters.statusFilter
                )
            }
    }

    private fun TaskSortAndFilterAction.NewStatusFilterSelection.newStatusFilterSelection(): Flow<TaskSortAndFilterResult> {
        // Takes one snapshot and hands it to `StatusFilterSelectionMapFlow`. Whatever that flow
        // emits is reduced to `ActionComplete`.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .let { StatusFilterSelectionMapFlow(it, this, this@TaskSortAndFilterInteractor) }
            .transform {
                emit(TaskSortAndFilterResult.ActionComplete())
            }
    }

    private fun TaskSortAndFilterAction.NewAssigneeSelection.newAssigneeSelection(): Flow<TaskSortAndFilterResult> {
        // The assignee wrapper gets the interactor as well as the action and snapshot. The
        // top-level `newAssigneeSelectionModifyCriteria` below needs that interactor to reach the
        // member extension.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .let { TaskSortAndFilterInteractorNewAssigneeSelectionUpdateMap(it, this, this@TaskSortAndFilterInteractor) }
            .transform {
                emit(TaskSortAndFilterResult.ActionComplete())
            }
    }

    private fun TaskSortAndFilterAction.SortOptionsChanged.sortOptionsChanged(): Flow<TaskSortAndFilterResult> {
        // Takes one snapshot for the collection and hands it to `SortOptionsChangedSaveFlow`. Each
        // emission is reduced to `ActionComplete`.
        return observeTaskSortAndFilterUseCase(networkEid)
            .take(1)
            .map { it.getByType(collectionType) }
            .let { SortOptionsChangedSaveFlow(it, this, this@TaskSortAndFilterInteractor) }
            .transform {
                emit(TaskSortAndFilterResult.ActionComplete())
            }
    }

    /**
     * Emits no result. It changes only the draft, and the change runs only when `actionProcessor`
     * collects this flow.
     */
    private fun TaskSortAndFilterAction.ShowAssignedByMe.showAssignedByMe(): Flow<TaskSortAndFilterResult> = flow {
        draftCriteria.value = draftCriteria.value.copy(
            filters = draftCriteria.value.filters.copy(showAssignedByMe = showAssignedByMe)
        )
    }

    /**
     * Resets only the filters to their defaults. The draft's `sortBy` and `order` are kept, and no
     * result is emitted.
     */
    internal fun clearDraftFilters(): Flow<TaskSortAndFilterResult> = flow {
        val defaultCriteria = TaskSortAndFilterCriteria.defaultCriteria()
        draftCriteria.value = draftCriteria.value.copy(
            filters = defaultCriteria.filters
        )
    }

    /**
     * Replaces the assignee list with exactly one entry, or returns null when no eid or no filter
     * type can be found. For example, with userEid null, groupEid "g1" and groupType DEPARTMENT,
     * the result is AssigneeFilter("g1", DEPARTMENT).
     */
    internal fun TaskSortAndFilterAction.NewAssigneeSelection.newAssigneeSelectionModifyCriteria(
        criteria: TaskSortAndFilterCriteria
    ): TaskSortAndFilterCriteria? {
        // `userEid` wins over `groupEid`, which matches `getAssigneeFilterType` returning
        // `INDIVIDUAL` whenever `userEid` is set.
        val assigneeEid = userEid ?: groupEid
        val filterType = getAssigneeFilterType(groupType, userEid)

        return if (assigneeEid != null && filterType != null) {
            criteria.copy(
                filters = criteria.filters.copy(
                    assigneeFilterList = listOf(
                        TaskSortAndFilterCriteria.AssigneeFilter(assigneeEid, filterType)
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * The order of the checks matters. A user eid gives `INDIVIDUAL` whatever the group type is.
     * The three named group types are matched before `isBasicGroup`, so they keep their own filter
     * types. A null or unmatched group type gives null.
     */
    private fun getAssigneeFilterType(
        groupType: GroupType?,
        userEid: String?
    ): TaskSortAndFilterCriteria.AssigneeFilterType? =
        if (userEid != null) {
            TaskSortAndFilterCriteria.AssigneeFilterType.INDIVIDUAL
        } else if (groupType == GroupType.BUSINESS_UNIT) {
            TaskSortAndFilterCriteria.AssigneeFilterType.BUSINESS_UNIT
        } else if (groupType == GroupType.DEPARTMENT) {
            TaskSortAndFilterCriteria.AssigneeFilterType.DEPARTMENT
        } else if (groupType == GroupType.LOCAL_DEPARTMENT) {
            TaskSortAndFilterCriteria.AssigneeFilterType.LOCAL_DEPARTMENT
        } else if (groupType?.let { GroupType.isBasicGroup(it) } == true) {
            TaskSortAndFilterCriteria.AssigneeFilterType.GROUP
        } else {
            null
        }

    /**
     * Sort field and order are always replaced together from the action, and the filters are left
     * unchanged.
     */
    internal fun modifyCriteriaForSortOptions(
        action: TaskSortAndFilterAction.SortOptionsChanged,
        oldCriteria: TaskSortAndFilterCriteria
    ): TaskSortAndFilterCriteria = oldCriteria.copy(
        sortBy = action.sortBy,
        order = action.sortOrder
    )

    /**
     * Looks up only the first selected tag eid and returns the name under `recommended` of the
     * matching tag. With no selection the lookup searches for a null eid. A missing tag or a
     * missing recommended entry gives null.
     */
    private fun getFirstTagName(
        criteria: TaskSortAndFilterCriteria,
        tagModelList: List<TagModel>
    ): String? = criteria.filters.tagEidList
        .firstOrNull()
        .let { eid ->
            tagModelList
                .find { it.eid == eid }
                ?.recommended
                ?.name
        }

    /**
     * Resolves the first author in a fixed order: the active user gets the "me" string, then the
     * local database's full name is used, then the first network emission. Null means there is no
     * author or none of these found a name.
     */
    private suspend fun getFirstAuthorName(
        criteria: TaskSortAndFilterCriteria,
        networkEid: String
    ): String? {
        val authorEid = criteria.filters.authorsEidsList.firstOrNull() ?: return null
        // Checked before any lookup, so the current user always shows as "me" and never triggers a
        // database or network call.
        if (authorEid == getActiveUserUseCaseCo.execute().eid) {
            return stringProvider.getMeString()
        }
        val userFromDb = dbHandler.getUser(authorEid)?.fullName
        if (userFromDb != null) return userFromDb
        // Reached only when the local user is missing or has no full name. `take(1)` with
        // `firstOrNull` waits for one response at most.
        val userResponse = getUserUseCaseCo
            .getUserFlow(networkEid, authorEid)
            .take(1)
            .firstOrNull()
        return userResponse?.fullName
    }

    companion object {
        /**
         * Null inputs fall back to defaults: for example, null `dueDateFilters` and a null
         * `dueDateFilter` give an empty list and `ALL`. `dueDateCustomFilter` is copied as it is,
         * null included.
         */
        internal fun modifyDueDateFilterCriteria(
            action: TaskSortAndFilterAction.NewDueDateFilterSelection,
            criteria: TaskSortAndFilterCriteria
        ) = criteria.copy(
            filters = criteria.filters.copy(
                dueDateFilterList = action.dueDateFilters ?: emptyList(),
                dueDateFilter = action.dueDateFilter ?: TaskSortAndFilterCriteria.DueDateFilterNew.ALL,
                dueDateCustomFilter = action.dueDateCustomFilter
            )
        )

        /**
         * Overwrites only the status filter and keeps the other filters and the sorting.
         */
        internal fun modifyStatusFilterCriteria(
            action: TaskSortAndFilterAction.NewStatusFilterSelection,
            criteria: TaskSortAndFilterCriteria
        ) = criteria.copy(
            filters = criteria.filters.copy(
                statusFilter = action.statusFilter
            )
        )
    }
}

/**
 * Replaces the whole author list with the action's eids, so an empty selection clears the author
 * filter.
 */
internal fun modifyAuthorsCriteria(
    action: TaskSortAndFilterAction.NewAuthorsFilterSelection,
    criteria: TaskSortAndFilterCriteria
) = criteria.copy(
    filters = criteria.filters.copy(
        authorsEidsList = action.usersEids
    )
)

/**
 * Replaces the whole tag list with the action's eids. The first of them is the one
 * `getFirstTagName` resolves.
 */
internal fun modifyCriteriaForNewTag(
    action: TaskSortAndFilterAction.NewTagSelection,
    criteria: TaskSortAndFilterCriteria
) = criteria.copy(
    filters = criteria.filters.copy(
        tagEidList = action.tagEidList
    )
)

/**
 * `newAssigneeSelectionModifyCriteria` on the action is a member extension, so it can be called
 * only with the interactor as receiver. `with` supplies it for callers outside the class.
 */
internal fun newAssigneeSelectionModifyCriteria(
    action: TaskSortAndFilterAction.NewAssigneeSelection,
    interactor: TaskSortAndFilterInteractor,
    criteria: TaskSortAndFilterCriteria
) = with(interactor) { action.newAssigneeSelectionModifyCriteria(criteria) }
