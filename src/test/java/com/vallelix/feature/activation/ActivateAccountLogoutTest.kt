/*
 * Opens the account activation screen for an invitation while a network eid is already stored,
 * then taps logout instead of activating. The test expects the app to start LauncherActivity and
 * the stored network eid to be gone.
 */
package com.vallelix.feature.activation

import android.view.View
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.activities.LauncherActivity
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivateAccountLogoutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    /**
     * A new instance for each test, stopped after each test in tearDown.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun loggingOutInsteadOfActivatingEndsTheSession() {
        // Stored first so that the final assertNull shows logout cleared the value, not that it
        // was never set.
        backend.storage.storeNetworkEid(backend.networkEid)
        val invite = ActivateAccountUIModel("network-2", "Harbor Works", backend.userEid, "Test", "User", "", "", null, null)
        val activity = Robolectric.buildActivity(
            ActivateAccountActivity::class.java,
            ActivateAccountActivity.getStartIntent(backend.application, invite),
        ).setup().get()

        activity.findViewById<View>(R.id.logout)!!.performClick()
        // Runs what the click posted to the main looper before the started activity and storage
        // are checked.
        ShadowLooper.idleMainLooper()

        assertEquals(LauncherActivity::class.java.name, shadowOf(backend.application).nextStartedActivity?.component?.className)
        assertNull(backend.storage.getNetworkEid())
    }
}
