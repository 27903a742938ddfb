/*
 * Checks that GetGroupsUseCase pages through the user's groups on the stub server and stores them
 * in the group repository. The use case is built over a fresh GroupRepositoryImpl on the app's
 * service and database, plus the injected repository it stores into. Each page is loaded in an IO
 * coroutine while the test thread keeps idling the main looper, where the repository's callback
 * arrives. Stored names are read from the first emission of the repository's flow.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.group.GroupRepositoryImpl
import com.vallelix.stubserver.addGroup
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GetGroupsUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val stored = backend.injected<GroupRepository>("groupRepository")

    /** As the component builds it: RepositoryModule's GroupRepositoryImpl over the app's service and database. */
    private val useCase = GetGroupsUseCase(
        GroupRepositoryImpl(backend.injected<VallelixService>("provideVallelixService"), backend.db), stored, Dispatchers.IO,
    )

    @After
    fun tearDown() = backend.stop()

    /** Loads one page off the main thread while the main looper delivers the repository's callback. */
    private fun load(offset: Int, count: Int): GroupMetaModel {
        // The single() call requires the flow to emit exactly one page and complete; an empty flow
        // or a second emission throws.
        val page = CoroutineScope(Dispatchers.IO).async {
            useCase.execute(backend.networkEid, GroupsCollectionType.MY_GROUPS, offset = offset, count = count).single()
        }
        // Idles for at most ten seconds; after that the loop stops, and await below still waits
        // for the coroutine to finish or fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!page.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return runBlocking { page.await() }
    }

    private fun storedNames() = runBlocking { stored.getGroupsFlow(GroupsCollectionType.MY_GROUPS).first().map { it.name } }

    @Test
    fun pagesOfTheServersGroupsAreStoredAndReportWhetherMoreFollow() {
        listOf("Sales", "Marketing", "Support").forEach { backend.server.addGroup(it, members = listOf(backend.userEid)) }

        // Of three groups, a page of two leaves one over, so hasMore is true; the stored pair is
        // Marketing and Sales.
        assertTrue(load(offset = 0, count = 2).hasMore)
        assertEquals(listOf("Marketing", "Sales"), storedNames())

        // Offset 2 returns the remaining group; the stored list grows to all three, so the first
        // page is kept rather than replaced.
        assertFalse(load(offset = 2, count = 2).hasMore)
        assertEquals(listOf("Marketing", "Sales", "Support"), storedNames())
    }
}
