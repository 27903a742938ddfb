/*
 * Checks, against the stub backend, that an event's detail screen switches between the server's
 * translation and the original text. The test turns translations on, gives the stub server two
 * source-to-target pairs, creates an event whose title and body match those sources, and opens
 * EventDetailActivity for it. It then polls the view tree for the toggle labels and texts,
 * clicking the clickable ancestor of each label and idling the main looper between polls so queued
 * work can reach the screen.
 */
package com.vallelix.feature.event.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.vallelix.api.webservice.EventService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.compose.event.ComposeEventModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.stubserver.add
import com.vallelix.stubserver.set
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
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
class EventDetailTranslationTest {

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
     * Collects every shown TextView under view, depth first; a hidden TextView, or one inside a
     * hidden parent, is dropped because isShown is false, so a view that is present but not
     * visible counts as absent.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view).filter { it.isShown }
        else -> emptyList()
    }

    /** The shown text (or, with [clickable], its clickable ancestor) once it appears. */
    private fun waitFor(root: View, text: String, clickable: Boolean = false): View? {
        // Polls for at most ten seconds, every 10 ms, and returns null on timeout, so the caller's
        // !! or assertion fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Exact text match; with clickable the walk starts at the TextView itself and climbs
            // its parents, and if none is clickable the search just goes on.
            texts(root).firstOrNull { it.text.toString() == text }
                ?.let { found -> generateSequence<View>(found) { it.parent as? View }.firstOrNull { !clickable || it.isClickable } }
                ?.let { return it }
            // Runs the tasks posted to the main looper, so their view updates happen before the
            // next poll.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun seeTranslationShowsTheTranslatedEventAndSeeOriginalTheOriginal() {
        // Each added pair maps an exact source string to its target, matching the event's title
        // and body below.
        backend.server.set("translationsEnabled", JsonPrimitive(true))
        backend.server.add("translations", JsonObject().apply { addProperty("source", "Hafenfest"); addProperty("target", "Harbour festival") })
        backend.server.add("translations", JsonObject().apply { addProperty("source", "Treffen am Hafen"); addProperty("target", "Meeting at the harbour") })
        val network = backend.networkEid
        // The network selection's steps, which store the network (with its translations switch) the detail reads.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(network)
        // Starts tomorrow and lasts one hour.
        val start = LocalDateTime.now().plusDays(1)
        val draft = ComposeEventModel(
            eid = "new-event", title = "Hafenfest", body = "Treffen am Hafen", startDate = start, endDate = start.plusHours(1),
            isAllDay = false, recipients = listOf(RecipientModel(network, RecipientModel.Type.NETWORK)),
        )
        val eid = runBlocking {
            // Both calls run inside runBlocking, so the network aggregate is fetched and the event
            // created before the activity is built.
            backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
            backend.injected<EventService>("provideEventService").createEvent(network, draft.toEventRequest(network, false)).eid!!
        }
        val root = Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity.getIntent(backend.application, network, eid, false))
            .setup().get().window.decorView

        waitFor(root, "See translation", clickable = true)!!.performClick()
        assertTrue(waitFor(root, "Meeting at the harbour") != null && waitFor(root, "Harbour festival") != null)

        waitFor(root, "See original", clickable = true)!!.performClick()
        // The none check runs once, right after the original body shows again; texts ignores
        // hidden views, so a hidden translated title also passes.
        assertTrue(waitFor(root, "Treffen am Hafen") != null && texts(root).none { it.text.toString() == "Harbour festival" })
    }
}
