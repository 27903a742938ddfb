/*
 * Checks that the Journeys screen, opened through the More menu activity by its navigation URI, is
 * titled Journeys. The network is set through the navigation service first, and the test polls the
 * action bar title while idling the main looper, because the title may arrive after setup returns.
 */
package com.vallelix.feature.journeys.overview

import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class JourneyOverviewTitleTest {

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

    @Test
    fun theJourneysScreenOfTheMoreMenuIsTitledJourneys() {
        // Stores the network the screen reads, before the activity is built.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService()
            .setNetworkEidAndClearState(backend.networkEid)
        val activity = Robolectric.buildActivity(
            MoreMenuNavigationActivity::class.java,
            MoreMenuNavigationActivity.getIntentForUri(backend.application, JourneyOverviewFragment.getNavigationUri()),
        ).setup().get()
        // Up to ten seconds, 10 ms apart; on timeout the assertion below reports the title
        // actually shown.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportActionBar?.title != "Journeys" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals("Journeys", activity.supportActionBar?.title)
    }
}
