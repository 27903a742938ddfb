/*
 * Runs ComposeEventViewModel against the stub backend. One test creates an event on the server,
 * stores its message locally, and checks that init(eid) fills ComposeEventRepository with that
 * event as the draft. The other test picks an end time, then a later start time, and checks that
 * the end moves past the start. The view model's writes do not land at once, so both tests wait on
 * repository state before asserting.
 */
package com.vallelix.feature.compose.event

import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.MessageService
import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer.EventDateTimeType
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository.MessageEmbedFlag
import com.vallelix.testing.SignedInBackend
import java.time.LocalDate
import java.time.LocalDateTime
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
class ComposeEventEditTest {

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
    fun anEditedEventIsTheComposersDraft() {
        // Seconds and nanos are zeroed, so the value compared at the end is a whole minute.
        val start = LocalDateTime.now().plusDays(1).withSecond(0).withNano(0)
        val request = ComposeEventModel(
            eid = "new", title = "Summer party", location = "Main hall", startDate = start, endDate = start.plusHours(2), isAllDay = false,
        ).toEventRequest(backend.networkEid, false)
        val eid = runBlocking { backend.injected<EventService>("provideEventService").createEvent(backend.networkEid, request) }.eid!!
        val embed = MessageDetailEmbedProvider().getEmbed(0, MessageEmbedFlag.EVENT)!!
        // The message for the event is fetched with its event embed and added to the local
        // database before init. This is the stored copy the draft is filled from.
        backend.db.addMessage(runBlocking { backend.injected<MessageService>("provideMessageService").getMessageCo(backend.networkEid, eid, embed) })

        backend.viewModel(ComposeEventViewModel::class.java).init(eid)
        val repository = backend.injected<ComposeEventRepository>("composeEventRepository")
        val deadline = System.currentTimeMillis() + 5_000
        // An empty title means the draft is not filled yet. The loop idles the main looper until
        // the title appears or five seconds pass, then falls through to the assertions either way.
        while (repository.get(eid).title.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        val draft = repository.get(eid)
        assertEquals("Summer party" to "Main hall", draft.title to draft.location)
        assertEquals(start, draft.startDate)
    }

    @Test
    fun aStartAtHalfPastElevenAtNightMovesAnEarlierEndToOneHourLaterOnTheNextDay() {
        val viewModel = backend.viewModel(ComposeEventViewModel::class.java).apply { init(null) }
        val repository = backend.injected<ComposeEventRepository>("composeEventRepository")
        val day = LocalDate.now().plusDays(2)
        // The end is set first, at 10:00 a day before the start chosen next. That leaves the end
        // earlier than the new start.
        viewModel.onDateTimeSelected(day.minusDays(1).atTime(10, 0), EventDateTimeType.END_TIME)
        // Waits for the end to be stored, so the start change below is applied on top of it.
        backend.waitFor { repository.get(viewModel.eventEid).endDate == day.minusDays(1).atTime(10, 0) }

        viewModel.onDateTimeSelected(day.atTime(23, 30), EventDateTimeType.START_TIME)
        backend.waitFor { repository.get(viewModel.eventEid).startDate == day.atTime(23, 30) }

        // A start of 23:30 plus one hour crosses midnight, so the expected end is 00:30 on the day
        // after the start's day.
        assertEquals(day.plusDays(1).atTime(0, 30), repository.get(viewModel.eventEid).endDate)
    }
}
