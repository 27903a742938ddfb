package com.vallelix.ui.activities

import android.view.View
import android.widget.EditText
import com.vallelix.feature.compose.message.ComposeMessageActivity
import com.vallelix.stubserver.addGroup
import com.vallelix.stubserver.setFeature
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.view.ExpandableFab
import com.vallelix.ui.view.FabAction
import com.vallelix.ui.view.FabState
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupActivityTimelineHostTest {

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

    /** The older group screen (redesign off), after the network selection's steps that the timeline reads its network from. */
    private fun openOldGroupScreen(groupEid: String): GroupActivity {
        backend.server.setFeature("group_profile_redesign", false)
        backend.selectNetwork()
        return Robolectric.buildActivity(
            GroupActivity::class.java,
            GroupActivity.getStartIntent(backend.application, backend.networkEid, groupEid, false),
        ).setup().get()
    }

    @Test
    fun theOldGroupTimelineShowsTheDndBannerAndTurnsDndOff() {
        backend.server.store.dnd[backend.userEid] = backend.server.store.defaultDnd().apply { addProperty("dndEnabled", true) }
        val activity = openOldGroupScreen(backend.server.addGroup("Garden Club", members = listOf(backend.userEid)))
        // A lambda, so each check looks the button up again. It is read with a safe call below
        // until the timeline has shown it.
        val turnOff = { activity.findViewById<View>(R.id.dndTurnOffButton) }

        assertTrue(backend.waitFor { turnOff()?.isShown == true })
        turnOff()!!.performClick()

        assertTrue(backend.waitFor { backend.server.store.dnd[backend.userEid]?.get("dndEnabled")?.asBoolean == false })
        assertTrue(backend.waitFor { !turnOff()!!.isShown })
    }

    @Test
    fun theOldGroupScreensComposeButtonPostsAnUpdateToTheGroup() {
        val groupEid = backend.server.addGroup("Garden Club", members = listOf(backend.userEid))
        val group = openOldGroupScreen(groupEid)
        val fab = group.findViewById<ExpandableFab>(R.id.expandableFab)!!

        // The group's postable types on the stand-in: update, news, event, poll (and task, which has no button).
        assertTrue(backend.waitFor { fab.state is FabState.MULTIPLE })
        // Compared as sets, so the order in which the button lists its actions does not matter.
        assertEquals(
            setOf(FabAction.UPDATE, FabAction.NEWS, FabAction.POLL, FabAction.PUBLIC_EVENT),
            (fab.state as FabState.MULTIPLE).actions.toSet(),
        )
        // Expands the menu first. Inside the update entry, the sd_fab view is the one that takes
        // the click.
        fab.mainFab.performClick()
        fab.findViewById<View>(R.id.fab_update)!!.findViewById<View>(R.id.sd_fab)!!.performClick()
        // Runs the click's posted work. Robolectric records the started intent instead of
        // launching it, so the composer is built from that intent by hand.
        ShadowLooper.idleMainLooper()
        val composeIntent = shadowOf(group).nextStartedActivity!!
        val composer = Robolectric.buildActivity(ComposeMessageActivity::class.java, composeIntent).setup().get()
        composer.findViewById<EditText>(R.id.contentEditTextMarkDown)!!.setText("Seedlings are in")
        // The send button sits inside the markdown action bar, so it is looked up there.
        composer.findViewById<View>(R.id.markdownActionControl)!!.findViewById<View>(R.id.sendImageButton)!!.performClick()

        val posted = { backend.server.store.messages.values.singleOrNull { it.data.get("body")?.asString == "Seedlings are in" } }
        assertTrue(backend.waitFor { posted() != null })
        assertEquals(listOf(groupEid), posted()!!.recipientEids)
    }
}
