/*
 * Drives `GroupNotificationSettingsViewModel` against the backend and reads the header's
 * all-selected state from `GroupAllSelectedHolder`. Each test adds groups that the user belongs to
 * and fetches the network aggregate. It then initialises the view model for
 * `MY_BASIC_GROUPS_STRUCTURED` and waits until the header reads ENABLED. The first test checks
 * that changing the only group from ENABLED turns the header DISABLED. The second holds the server
 * store's lock so requests go unanswered, toggles two groups, then releases the lock. It checks
 * that no item stays IN_PROGRESS.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.feature.settings.notification.group.GroupNotificationUiModel.GroupNotificationItemUiModel
import com.vallelix.feature.settings.notification.group.GroupNotificationUiModel.NotificationStatus
import com.vallelix.module.data.model.domain.GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
import com.vallelix.stubserver.addGroup
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupNotificationToggleTest {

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
    private val viewModel = backend.viewModel(GroupNotificationSettingsViewModel::class.java)
    private val holder = backend.injected<GroupAllSelectedHolder>("groupAllSelectedHolder")

    @After
    fun tearDown() = backend.stop()

    /**
     * Pumps the main looper for up to ten seconds until the header matches `expected`. It returns
     * the last value either way, so a failed assertion shows the actual state.
     */
    private fun headerAfterIdle(expected: AllSelectedResult): AllSelectedResult? {
        val deadline = System.currentTimeMillis() + 10_000
        while (holder.getAllSelected(MY_BASIC_GROUPS_STRUCTURED)?.toResult() != expected && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return holder.getAllSelected(MY_BASIC_GROUPS_STRUCTURED)?.toResult()
    }

    @Test
    fun turningOffTheOnlyGroupTurnsOffItsCollectionsHeader() {
        val group = backend.server.addGroup("Garden Club", "public", listOf(backend.userEid))
        // The aggregate is fetched after the group is added and before the view model loads its
        // groups.
        runBlocking { backend.application.networkRepositoryCo.getNetworkAggregate(network, null) }
        viewModel.initGroups(network, MY_BASIC_GROUPS_STRUCTURED)
        assertEquals(AllSelectedResult.ENABLED, headerAfterIdle(AllSelectedResult.ENABLED))

        // The group's current status, ENABLED, is passed, and the header is expected to turn
        // DISABLED afterwards.
        viewModel.configureNotification(network, group, GroupNotificationUiModel.NotificationStatus.ENABLED, MY_BASIC_GROUPS_STRUCTURED)

        assertEquals(AllSelectedResult.DISABLED, headerAfterIdle(AllSelectedResult.DISABLED))
    }

    @Test
    fun turningOffASecondGroupWhileTheFirstIsStillSendingLeavesNoGroupInProgress() {
        val groups = listOf("Garden Club", "Book Club").map { backend.server.addGroup(it, "public", listOf(backend.userEid)) }
        runBlocking { backend.application.networkRepositoryCo.getNetworkAggregate(network, null) }
        viewModel.initGroups(network, MY_BASIC_GROUPS_STRUCTURED)
        assertEquals(AllSelectedResult.ENABLED, headerAfterIdle(AllSelectedResult.ENABLED))
        // Eids of the items currently IN_PROGRESS, empty while the UI state is null.
        val inProgress = {
            viewModel.uiState.value?.items.orEmpty().filterIsInstance<GroupNotificationItemUiModel>()
                .filter { it.notificationStatus == NotificationStatus.IN_PROGRESS }.map { it.groupEid }
        }

        // The stand-in answers nothing while its store is held, so the second toggle cancels the first one's request.
        synchronized(backend.server.store) {
            viewModel.configureNotification(network, groups[0], NotificationStatus.ENABLED, MY_BASIC_GROUPS_STRUCTURED)
            // `waitFor`'s result is asserted, so the test fails if the first group never shows as
            // in progress.
            assertTrue(backend.waitFor { groups[0] in inProgress() })
            // Sent while the first group's request is still unanswered.
            viewModel.configureNotification(network, groups[1], NotificationStatus.ENABLED, MY_BASIC_GROUPS_STRUCTURED)
            assertTrue(backend.waitFor { groups[1] in inProgress() })
        }

        // The server answers again once the lock is released. This waits for every item to leave
        // IN_PROGRESS before the check.
        backend.waitFor { inProgress().isEmpty() }
        assertEquals(emptyList<String>(), inProgress())
    }
}
