/*
 * Checks that two join actions issued back to back, without waiting for the first answer, each
 * produce a JoinedGroup result. The interactor is built as the component would build it, from the
 * injected service and stored-group repository plus a GroupRepositoryImpl over the service and
 * database. Each use case runs on the IO dispatcher. The results are collected on an IO scope
 * while the test thread pumps the main looper for up to 10 s.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.api.webservice.VallelixService
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.group.GroupRepositoryImpl
import com.vallelix.stubserver.addGroup
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.GetGroupsUseCase
import com.vallelix.usecase.JoinGroupUseCaseCo
import com.vallelix.usecase.LeaveGroupUseCaseCo
import com.vallelix.usecase.SearchGroupsUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupsListInteractorTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val network = backend.networkEid

    /** As the component builds it, over the app's service, database and stored groups. */
    private val interactor = run {
        // The service and the stored-group repository are the app's injected instances.
        val service = backend.injected<VallelixService>("provideVallelixService")
        val stored = backend.injected<GroupRepository>("groupRepository")
        // This repository is built here, over the same service and database.
        val groups = GroupRepositoryImpl(service, backend.db)
        GroupsListInteractor(
            GetGroupsUseCase(groups, stored, Dispatchers.IO),
            SearchGroupsUseCase(service, groups, stored, Dispatchers.IO),
            JoinGroupUseCaseCo(stored, backend.db, service, Dispatchers.IO),
            LeaveGroupUseCaseCo(backend.db, stored, service, Dispatchers.IO),
            stored,
        )
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun joiningASecondGroupBeforeTheFirstAnswersReportsBothJoins() {
        // addGroup returns the id that each join action refers to.
        val sales = backend.server.addGroup("Sales")
        val support = backend.server.addGroup("Support")
        // Both actions are available at once, so the second join starts before the first one has
        // answered.
        val taps = flowOf(
            GroupsListAction.JoinGroup(network, sales, GroupType.PUBLIC),
            GroupsListAction.JoinGroup(network, support, GroupType.PUBLIC),
        )

        // The join answers arrive on the main looper (as on a device), so the results are collected beside it.
        val results = CoroutineScope(Dispatchers.IO).async { interactor.actionProcessor(taps).toList() }
        // Pumping stops after 10 s even if the flow has not completed.
        val deadline = System.currentTimeMillis() + 10_000
        while (!results.isCompleted && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)

        // toList returns only when the action flow completes, so the count covers every result,
        // and exactly two must be JoinedGroup.
        assertEquals(2, runBlocking { results.await() }.count { it == GroupsListResult.JoinedGroup })
    }
}
