package com.vallelix.ui.activities

import android.view.View
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.stubserver.addGroup
import com.vallelix.stubserver.setFeature
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupActivityDndBannerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return condition()
    }

    @Test
    fun theOldGroupTimelineShowsTheDndBannerAndTurnsDndOff() {
        backend.server.setFeature("group_profile_redesign", false)
        backend.server.store.dnd[backend.userEid] = backend.server.store.defaultDnd().apply { addProperty("dndEnabled", true) }
        val groupEid = backend.server.addGroup("Garden Club", members = listOf(backend.userEid))
        // The network selection's steps, which the timeline reads its network from.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService()
            .setNetworkEidAndClearState(backend.networkEid)
        runBlocking { backend.application.networkRepositoryCo.getNetworkAggregate(backend.networkEid, null) }
        val activity = Robolectric.buildActivity(
            GroupActivity::class.java,
            GroupActivity.getStartIntent(backend.application, backend.networkEid, groupEid, false),
        ).setup().get()
        val turnOff = { activity.findViewById<View>(R.id.dndTurnOffButton) }

        assertTrue(waitFor { turnOff()?.isShown == true })
        turnOff()!!.performClick()

        assertTrue(waitFor { backend.server.store.dnd[backend.userEid]?.get("dndEnabled")?.asBoolean == false })
        assertTrue(waitFor { !turnOff()!!.isShown })
    }
}
