package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED
import com.vallelix.stubserver.addGroup
import com.vallelix.testing.SignedInBackend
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
        runBlocking { backend.application.networkRepositoryCo.getNetworkAggregate(network, null) }
        viewModel.initGroups(network, MY_BASIC_GROUPS_STRUCTURED)
        assertEquals(AllSelectedResult.ENABLED, headerAfterIdle(AllSelectedResult.ENABLED))

        viewModel.configureNotification(network, group, GroupNotificationUiModel.NotificationStatus.ENABLED, MY_BASIC_GROUPS_STRUCTURED)

        assertEquals(AllSelectedResult.DISABLED, headerAfterIdle(AllSelectedResult.DISABLED))
    }
}
