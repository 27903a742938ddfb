/*
 * Checks that one back press on a More menu screen started directly, here Featured, finishes
 * MoreMenuNavigationActivity instead of going back to another destination of its navigation graph.
 */
package com.vallelix.feature.moremenu

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.moremenu.navigation.Navigation
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreMenuNavigationBackTest {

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
    fun oneBackFromAMoreScreenReturnsToTheMoreMenu() {
        backend.selectNetwork()
        // As the More menu's Featured item starts it.
        val activity = Robolectric.buildActivity(
            MoreMenuNavigationActivity::class.java,
            MoreMenuNavigationActivity.getIntentForItem(backend.application, Navigation.Featured),
        ).setup().get()
        // The activity's NavHostFragment; first throws if the fragment manager holds none.
        val navController: NavController = activity.supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        // The wait's result is ignored; the assertion after it reports the destination actually
        // reached.
        backend.waitFor { navController.currentDestination?.id == R.id.featuredScreen }
        assertEquals(R.id.featuredScreen, navController.currentDestination?.id)

        // Deprecated, but still called to trigger the activity's back handling.
        @Suppress("DEPRECATION")
        activity.onBackPressed()

        // The activity closes, with no empty start screen left behind it.
        assertTrue(activity.isFinishing)
    }
}
