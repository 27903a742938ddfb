/*
 * Runs ChangeEventResponseUseCase against the signed-in stub backend by answering an event with
 * ATTEND. Each test first selects the network through the navigation service and loads the network
 * aggregate. It then creates an event on the server from a compose draft and stores the server's
 * copy in the database. The use case is built from repositories read straight from the generated
 * Hilt component. Its flow is collected on the IO dispatcher while the test thread idles the main
 * looper until the flow completes; the stored RSVP and YES count are then checked, and in the
 * first test the server's RSVP as well.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.compose.event.ComposeEventModel
import com.vallelix.module.data.model.api.response.MessageResponse.RsvpStatus
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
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
class ChangeEventResponseUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val messageService = backend.injected<MessageService>("provideMessageService")

    /** The component's own binding of [method]'s type (the use case's repositories have same-named providers of other types). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> component(method: String): T =
        (backend.application as GeneratedComponentManager<*>).generatedComponent().let { c ->
            c.javaClass.getDeclaredMethod(method).apply { isAccessible = true }.invoke(c) as T
        }

    /**
     * Reads the component's messageRepository and userRepository accessors by reflection; if an
     * accessor is renamed, getDeclaredMethod throws NoSuchMethodException while the test instance
     * is being built.
     */
    private val useCase = ChangeEventResponseUseCase(backend.db, component("messageRepository"), component("userRepository"))

    @After
    fun tearDown() = backend.stop()

    @Test
    fun attendingAnEventOfTheFeedIsCountedOnTheServerAndInTheStoredEvent() = runBlocking {
        // The network selection's steps, which store the signed-in user the use case answers as.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService()
            .setNetworkEidAndClearState(network)
        backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
        // The event starts a day from now and ends an hour later, so it is a future, timed event
        // rather than an all-day one.
        val start = LocalDateTime.now().plusDays(1)
        val draft = ComposeEventModel(
            eid = "new-event", title = "Team lunch", body = "Lunch with the team", startDate = start, endDate = start.plusHours(1),
            isAllDay = false, recipients = listOf(RecipientModel(network, RecipientModel.Type.NETWORK)),
        )
        // The draft's "new-event" eid is not used afterwards; the test works only with the eid the
        // server assigns.
        val eid = backend.injected<EventService>("provideEventService").createEvent(network, draft.toEventRequest(network, false)).eid
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()))

        // The repository answers on the main looper (as on a device), so the flow is collected beside it.
        val rsvp = async(Dispatchers.IO) { useCase.executeCo(network, eid, HasEventModel.EventResponse.ATTEND).collect() }
        // Each pass advances the paused main looper by 10 ms and runs what is due, so the
        // repository's main-thread callbacks run and the IO coroutine can finish.
        while (!rsvp.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        // The await call rethrows any exception the flow ended with, so a failed response fails
        // the test here.
        rsvp.await()

        val stored = backend.db.getEvent(eid)!!
        assertEquals(RsvpStatus.YES, stored.endUserMetadata!!.rsvp)
        // Exactly one YES responder is expected: the signed-in user's own answer.
        assertEquals(1, stored.event!!.responderCounts[RsvpStatus.YES])
        // This reads the event back from the server, so it checks that the response was sent and
        // not only stored.
        assertEquals(RsvpStatus.YES, messageService.getMessageCo(network, eid, emptyMap()).endUserMetadata!!.rsvp)
    }

    @Test
    fun attendingAnEventStoredWithoutUserMetadataStoresTheResponse() = runBlocking {
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService()
            .setNetworkEidAndClearState(network)
        backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
        val start = LocalDateTime.now().plusDays(1)
        val draft = ComposeEventModel(
            eid = "new-event", title = "Team lunch", body = "Lunch with the team", startDate = start, endDate = start.plusHours(1),
            isAllDay = false, recipients = listOf(RecipientModel(network, RecipientModel.Type.NETWORK)),
        )
        val eid = backend.injected<EventService>("provideEventService").createEvent(network, draft.toEventRequest(network, false)).eid
        // An event stored as a payload without end-user metadata (e.g. from a list that omits it).
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()).copy(endUserMetadata = null))

        // Collected beside the main looper, as in the test above, for the same callback reason.
        val rsvp = async(Dispatchers.IO) { useCase.executeCo(network, eid, HasEventModel.EventResponse.ATTEND).collect() }
        while (!rsvp.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        rsvp.await()

        val stored = backend.db.getEvent(eid)!!
        // The response must be stored even though the stored event had no end-user metadata to
        // update.
        assertEquals(RsvpStatus.YES, stored.endUserMetadata!!.rsvp)
        assertEquals(1, stored.event!!.responderCounts[RsvpStatus.YES])
    }
}
