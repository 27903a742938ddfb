package com.vallelix.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vallelix.stubserver.addGroup
import com.vallelix.stubserver.addUser
import com.vallelix.stubserver.setFeature
import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupActivityMembershipTileTest {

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

    /**
     * Searches the view tree depth-first for a TextView that is on screen and whose text equals
     * text exactly. It returns the first match in child order, or null. isShown needs the view and
     * its ancestors to be visible, so hidden copies of a label never match.
     */
    private fun shownText(view: View, text: String): TextView? = when (view) {
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        else -> null
    }

    @Test
    fun theTimelinesRequestToJoinTileAsksToJoinAndShowsTheRequestPending() {
        backend.server.setFeature("group_profile_redesign", false)
        val ann = backend.server.addUser("Ann Lee")
        // Ann is the only member, so the signed-in user has to ask to join.
        val groupEid = backend.server.addGroup("Quiet Corner", "private", members = listOf(ann))
        backend.selectNetwork()
        val root = Robolectric.buildActivity(
            GroupActivity::class.java,
            GroupActivity.getStartIntent(backend.application, backend.networkEid, groupEid, false),
        ).setup().get().window.decorView

        assertTrue(backend.waitFor { shownText(root, "Request to join") != null })
        shownText(root, "Request to join")!!.performClick()
        // Runs the work the click posted, so the dialog exists before getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(backend.waitFor { shownText(root, "Request pending") != null })
        // The group's pending map is keyed by user eid.
        assertEquals("wannabee", backend.server.store.groups.getValue(groupEid).pending[backend.userEid])
    }
}
