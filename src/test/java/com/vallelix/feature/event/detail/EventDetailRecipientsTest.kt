/*
 * Creates an event on the stub server addressed to a group and a user, opens its detail screen,
 * taps the recipients label, and checks that RecipientListActivity starts for that event. The
 * server data is in place before the activity is built, because the intent carries only the
 * network, the event eid and a flag. waitFor covers the asynchronous load and the click handling.
 */
package com.vallelix.feature.event.detail

import android.view.View
import com.vallelix.api.webservice.EventService
import com.vallelix.feature.compose.event.ComposeEventModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.stubserver.addGroup
import com.vallelix.stubserver.addUser
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.activities.RecipientListActivity
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class EventDetailRecipientsTest {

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
    fun tappingTheRecipientsOfAPostToAGroupAndAUserStartsTheRecipientsList() {
        backend.selectNetwork()
        val network = backend.networkEid
        // The signed-in user is a member of the group the event goes to.
        val group = backend.server.addGroup("Garden Club", members = listOf(backend.userEid))
        val user = backend.server.addUser("Ada Lovelace")
        val start = LocalDateTime.now().plusDays(1)
        val draft = ComposeEventModel(
            eid = "new-event", title = "Seed swap", body = "Bring seeds", startDate = start, endDate = start.plusHours(1),
            isAllDay = false,
            recipients = listOf(RecipientModel(group, RecipientModel.Type.GROUP), RecipientModel(user, RecipientModel.Type.USER)),
        )
        // The event is created on the server first, and its eid is what the detail screen is
        // opened with.
        val eid = runBlocking {
            backend.injected<EventService>("provideEventService").createEvent(network, draft.toEventRequest(network, false)).eid!!
        }
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity.getIntent(backend.application, network, eid, false))
            .setup().get()
        // A lambda, so each call looks the view up again rather than keeping a reference from
        // before the screen loaded.
        val recipients = { activity.findViewById<View>(R.id.recipientLabelTextView) }

        // isShown needs the label and all its ancestors to be visible and attached. The wait
        // therefore lasts until the recipients are actually displayed.
        assertTrue(backend.waitFor { recipients()?.isShown == true })
        recipients()!!.performClick()

        // peek leaves the intent queued for nextStartedActivity to take on the next line.
        assertTrue(backend.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RecipientListActivity::class.java.name, started.component?.className)
        // The recipient list receives the event's eid under the MESSAGE_EID extra.
        assertEquals(eid, started.getStringExtra("MESSAGE_EID"))
    }
}
