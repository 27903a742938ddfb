package com.vallelix.ui.activities

import androidx.appcompat.widget.Toolbar
import com.vallelix.stubserver.addGroup
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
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
class GroupActivityTitleTest {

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
    fun theOldGroupScreenIsTitledWithTheGroupsName() {
        val groupEid = backend.server.addGroup("Sales", members = listOf(backend.userEid))
        val activity = Robolectric.buildActivity(
            GroupActivity::class.java,
            GroupActivity.getStartIntent(backend.application, backend.networkEid, groupEid, false),
        ).setup().get()
        // The bar shows the toolbar's title (the collapsing layout draws none of its own).
        val title = activity.findViewById<Toolbar>(R.id.profile_tab_activity_toolbar)!!
        // Polls the same way as SignedInBackend.waitFor: it idles the main looper in 10 ms steps
        // for up to ten seconds. If the title never matches, the assertion reports the title that
        // was last seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (title.title != "Sales" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals("Sales", title.title)
    }
}
