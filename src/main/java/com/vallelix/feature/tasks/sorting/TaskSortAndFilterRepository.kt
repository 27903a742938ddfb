/*
 * Keeps per-network task sort and filter settings in the database behind IDBHandler, with one set
 * for the user's own tasks and one for other tasks. getFlow re-reads the settings each time the
 * TasksSortAndFilter update trigger fires, and writes defaults on the first read. save merges a
 * partial update with what is stored, and reset clears every stored option. Database work goes
 * through the injected IO dispatcher. The nested types describe the criteria, and two of the
 * filter types are Parcelable so they can travel in a Parcel.
 */
package com.vallelix.feature.tasks.sorting

import android.os.Parcel
import android.os.Parcelable
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.logOrReport
import com.vallelix.extensions.toInt
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TaskSortAndFilterRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    // Stores and emits the default criteria when nothing has been saved for the network yet.
    fun getFlow(networkEid: String): Flow<AllTaskSortAndFilterCriteria> =
        dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.TasksSortAndFilter).map {
            // When nothing is stored, one default object fills both slots and is written back.
            // This makes later reads find stored values. Because the write sits inside map, flowOn
            // runs it on ioDispatcher. distinctUntilChanged relies on data class equality, so a
            // trigger that leaves the settings unchanged emits nothing.
            dbHandler.getTaskSortOptions(networkEid)
                ?: TaskSortAndFilterCriteria.defaultCriteria().let { defaultCriteria ->
                    AllTaskSortAndFilterCriteria(defaultCriteria, defaultCriteria)
                }.also { criteria ->
                    dbHandler.saveTaskSortOptions(networkEid, criteria)
                }
        }.distinctUntilChanged().flowOn(ioDispatcher)

    /**
     * A null argument means keep the current value for that collection. For example, with (A, B)
     * stored, save(id, X, null) writes (X, B). With nothing stored, it writes (X, default).
     */
    suspend fun save(
        networkEid: String,
        criteriaForMyTasks: TaskSortAndFilterCriteria?,
        criteriaForOtherTasks: TaskSortAndFilterCriteria?
    ) {
        // This read runs in the caller's coroutine context. Only the write below is switched to
        // ioDispatcher.
        val currentCriteria = dbHandler.getTaskSortOptions(networkEid)
        val defaultCriteria = TaskSortAndFilterCriteria.defaultCriteria()

        // The order of precedence is the explicit argument, then the stored value, then the
        // defaults.
        val updatedForMyTasks = criteriaForMyTasks
            ?: currentCriteria?.criteriaForMyTasks
            ?: defaultCriteria

        val updatedForOtherTasks = criteriaForOtherTasks
            ?: currentCriteria?.criteriaForOtherTasks
            ?: defaultCriteria

        val newAllCriteria = AllTaskSortAndFilterCriteria(
            criteriaForMyTasks = updatedForMyTasks,
            criteriaForOtherTasks = updatedForOtherTasks
        )
        withContext(ioDispatcher) { dbHandler.saveTaskSortOptions(networkEid, newAllCriteria) }
    }

    /**
     * Failures are logged under TAG and then rethrown, so callers still see the exception. After
     * clearing, a later read falls back to defaults.
     */
    suspend fun reset(): Unit = withContext(ioDispatcher) {
        try {
            dbHandler.clearSortAndFilterOptions()
        } catch (e: Exception) {
            e.logOrReport(TAG)
            throw e
        }
    }

    data class AllTaskSortAndFilterCriteria(
        val criteriaForMyTasks: TaskSortAndFilterCriteria,
        val criteriaForOtherTasks: TaskSortAndFilterCriteria
    ) {
        /**
         * Only MY_TASKS and OTHER_TASKS map to criteria. Any other collection type throws
         * IllegalStateException through error.
         */
        fun getByType(type: TaskRepository.TasksCollectionType): TaskSortAndFilterCriteria = when (type) {
            TaskRepository.TasksCollectionType.MY_TASKS -> criteriaForMyTasks
            TaskRepository.TasksCollectionType.OTHER_TASKS -> criteriaForOtherTasks
            else -> error("Cannot map type: $type")
        }
    }

    data class TaskSortAndFilterCriteria(
        val sortBy: Sorting,
        val order: Order,
        val filters: Filters
    ) {
        /**
         * query holds the lowercase direction keyword, "asc" or "desc".
         */
        enum class Order(val query: String) {
            ASCENDING("asc"), DESCENDING("desc")
        }

        enum class Sorting {
            DUE_DATE, CREATION_DATE, TASK_NAME
        }

        data class Filters(
            val tagEidList: List<String>,
            val dueDateFilterList: List<DueDateFilter>,
            val dueDateFilter: DueDateFilterNew,
            val dueDateCustomFilter: DueDateFilterCustom?,
            val authorsEidsList: List<String>,
            val assigneeFilterList: List<AssigneeFilter>,
            val statusFilter: StatusFilter,
            val showAssignedByMe: Boolean
        ) {
            /**
             * Each list entry counts one, and each single choice that differs from its default
             * counts one. sortBy, order and dueDateCustomFilter are not counted. For example, 2
             * tags, 1 assignee, NEXT_WEEK and status ALL give 2 + 1 + 1 + 1 = 5. The defaults give
             * 0.
             */
            val filterCount: Int
                get() = tagEidList.size +
                    authorsEidsList.size +
                    dueDateFilterList.size +
                    (dueDateFilter != DueDateFilterNew.ALL).toInt() +
                    assigneeFilterList.size +
                    showAssignedByMe.toInt() +
                    (statusFilter != StatusFilter.UNCOMPLETED).toInt()
        }

        data class AssigneeFilter(
            val assigneeEid: String,
            val type: AssigneeFilterType
        )

        enum class AssigneeFilterType {
            INDIVIDUAL, BUSINESS_UNIT, DEPARTMENT, LOCAL_DEPARTMENT, GROUP
        }

        enum class StatusFilter {
            UNCOMPLETED, COMPLETED, ALL
        }

        enum class DueDateFilter {
            DUE_IN_A_WEEK, OVERDUE
        }

        /**
         * Parcels as its constant name and is restored with valueOf. A null or unknown name in the
         * parcel throws.
         */
        enum class DueDateFilterNew() : Parcelable {
            ALL,
            NEXT_WEEK,
            THREE_MONTHS,
            SIX_MONTHS,
            ONE_YEAR,
            CUSTOM;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<DueDateFilterNew> {
                override fun createFromParcel(parcel: Parcel): DueDateFilterNew = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<DueDateFilterNew?> = arrayOfNulls(size)
            }
        }

        data class DueDateFilterCustom(
            val startDate: ZonedDateTime,
            val endDate: ZonedDateTime,
        ) : Parcelable {
            /**
             * Writes start then end as Serializable values. createFromParcel reads them back in
             * the same order, so the two sides must stay in step.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(startDate)
                parcel.writeSerializable(endDate)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<DueDateFilterCustom> {
                override fun createFromParcel(parcel: Parcel) = DueDateFilterCustom(
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readSerializable() as ZonedDateTime,
                )

                override fun newArray(size: Int): Array<DueDateFilterCustom?> = arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Sorts by due date ascending, shows only uncompleted tasks and sets no other filter,
             * so filterCount is 0. Each call builds a new instance.
             */
            fun defaultCriteria() = TaskSortAndFilterCriteria(
                sortBy = Sorting.DUE_DATE,
                order = Order.ASCENDING,
                filters = Filters(
                    tagEidList = listOf(),
                    dueDateFilterList = listOf(),
                    dueDateFilter = DueDateFilterNew.ALL,
                    dueDateCustomFilter = null,
                    authorsEidsList = listOf(),
                    assigneeFilterList = listOf(),
                    statusFilter = StatusFilter.UNCOMPLETED,
                    showAssignedByMe = false
                )
            )
        }
    }

    companion object {
        /**
         * Used as the log tag when reset fails.
         */
        private const val TAG = "TaskSortAndFilterRepository"
    }
}
