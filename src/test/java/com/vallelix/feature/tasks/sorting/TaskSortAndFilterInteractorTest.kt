/*
 * Checks that TaskSortAndFilterInteractor writes quick-chip choices to the database at once, while
 * options-screen changes only move its in-memory draft. The interactor is built by hand from the
 * repository, use cases and objects injected into SignedInBackend, and every collaborator reads
 * and writes the same backend.db. Each test pushes one action at a time through actionProcessor,
 * then reads the saved criteria back with getTaskSortOptions. In these tests the Boolean just
 * before the network eid decides the outcome: true saves, false only changes draftCriteria.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.api.webservice.VallelixService
import com.vallelix.dagger.modules.RepositoryModule
import com.vallelix.feature.tasks.data.TaskRepository.TasksCollectionType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.AssigneeFilter
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.AssigneeFilterType
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Order
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.Sorting
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter
import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase
import com.vallelix.storage.repository.tags.TagsRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.GetActiveUserUseCaseCo
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskSortAndFilterInteractorTest {

    /**
     * JUnit 4 calls BeforeClass and AfterClass only on static methods, so JvmStatic is needed. The
     * server is started once for the whole class and stopped after its last test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh backend,
     * repository and interactor.
     */
    private val backend = SignedInBackend()
    private val network = backend.networkEid
    /**
     * This repository is passed to the interactor both on its own and inside the observe use case,
     * so writes and observation go through one instance.
     */
    private val repository = TaskSortAndFilterRepository(backend.db, backend.injected("dBUpdateTrigger"), Dispatchers.IO)

    /** As the view-model component builds it for the tasks list's TaskSortAndFilterViewModel. */
    private val interactor: TaskSortAndFilterInteractor

    /**
     * getUser is built once and shared by the plain user use case and the active-user use case.
     */
    init {
        // The second user repository is created fresh from RepositoryModule over the injected
        // service and backend.db, not taken from the injector.
        val getUser = GetUserUseCaseCo(
            backend.injected("userRepository"),
            RepositoryModule().provideUserRepository(backend.injected<VallelixService>("provideVallelixService"), backend.db),
            DateTimeProvider(), backend.injected("presenceDndRepository"), backend.db,
        )
        // The TagsRepository shares the database and update trigger with the sort repository
        // above.
        interactor = TaskSortAndFilterInteractor(
            repository, ObserveTaskSortAndFilterUseCase(repository), backend.injected("featureToggleRepositoryCo"),
            TagsRepository(backend.db, backend.injected("dBUpdateTrigger"), Dispatchers.IO), getUser,
            GetActiveUserUseCaseCo(getUser), StringProvider(backend.application), backend.db,
        )
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The action is wrapped in a one-element flow, and everything the processor emits is
     * collected. The asserts that follow each run depend on the action's effect being in place
     * once this collection ends.
     */
    private suspend fun run(action: TaskSortAndFilterAction) = interactor.actionProcessor(flowOf(action)).toList()

    /**
     * Only the MY_TASKS criteria are read here. The !! fails the test if no sort options were
     * stored for the network.
     */
    private fun stored() = backend.db.getTaskSortOptions(network)!!.criteriaForMyTasks

    @Test
    fun quickChipsSaveAtOnceWhileTheOptionsScreenOnlyChangesItsDraft() = runBlocking {
        // Flag true: sort by name, descending, is saved straight away.
        run(TaskSortAndFilterAction.SortOptionsChanged(TasksCollectionType.MY_TASKS, Sorting.TASK_NAME, Order.DESCENDING, true, network))
        run(TaskSortAndFilterAction.NewStatusFilterSelection(TasksCollectionType.MY_TASKS, StatusFilter.COMPLETED, true, network))

        assertEquals(Sorting.TASK_NAME to Order.DESCENDING, stored().sortBy to stored().order)
        assertEquals(StatusFilter.COMPLETED, stored().filters.statusFilter)

        // Flag false: the stored sort stays TASK_NAME from the first action, and only the draft
        // becomes DUE_DATE ascending.
        run(TaskSortAndFilterAction.SortOptionsChanged(TasksCollectionType.MY_TASKS, Sorting.DUE_DATE, Order.ASCENDING, false, network))

        assertEquals(Sorting.TASK_NAME, stored().sortBy)
        assertEquals(Sorting.DUE_DATE to Order.ASCENDING, interactor.draftCriteria.value.sortBy to interactor.draftCriteria.value.order)
    }

    @Test
    fun tagAndCreatedByChipsSaveAtOnce() = runBlocking {
        // Both chip actions pass true, so each list should be stored exactly as given.
        run(TaskSortAndFilterAction.NewTagSelection(TasksCollectionType.MY_TASKS, listOf("tag-1"), true, network))
        run(TaskSortAndFilterAction.NewAuthorsFilterSelection(TasksCollectionType.MY_TASKS, listOf("user-2"), true, network))

        assertEquals(listOf("tag-1"), stored().filters.tagEidList)
        assertEquals(listOf("user-2"), stored().filters.authorsEidsList)
    }

    @Test
    fun assigneeChipSavesAtOnce() = runBlocking {
        // The OTHER_TASKS criteria are written here, which is why the assert reads
        // criteriaForOtherTasks and not stored(). The eid "user-2" should come back as one
        // INDIVIDUAL assignee filter.
        run(TaskSortAndFilterAction.NewAssigneeSelection(TasksCollectionType.OTHER_TASKS, "user-2", null, null, true, network))

        assertEquals(
            listOf(AssigneeFilter("user-2", AssigneeFilterType.INDIVIDUAL)),
            backend.db.getTaskSortOptions(network)!!.criteriaForOtherTasks.filters.assigneeFilterList,
        )
    }
}
