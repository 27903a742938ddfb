package com.vallelix.usecase

import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.MessageService
import com.vallelix.feature.compose.event.ComposeEventModel
import com.vallelix.module.data.model.api.response.MessageResponse.RsvpStatus
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.testing.SignedInBackend
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDateTime
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    private val useCase = ChangeEventResponseUseCase(backend.db, component("messageRepository"), component("userRepository"))

    @After
    fun tearDown() = backend.stop()

    @Test
    fun attendingAnEventOfTheFeedIsCountedOnTheServerAndInTheStoredEvent() = runBlocking {
        val start = LocalDateTime.now().plusDays(1)
        val draft = ComposeEventModel(
            eid = "new-event", title = "Team lunch", body = "Lunch with the team", startDate = start, endDate = start.plusHours(1),
            isAllDay = false, recipients = listOf(RecipientModel(network, RecipientModel.Type.NETWORK)),
        )
        val eid = backend.injected<EventService>("provideEventService").createEvent(network, draft.toEventRequest(network, false)).eid
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()))

        useCase.executeCo(network, eid, HasEventModel.EventResponse.ATTEND).collect()

        val stored = backend.db.getEvent(eid)!!
        assertEquals(RsvpStatus.YES, stored.endUserMetadata!!.rsvp)
        assertEquals(1, stored.event!!.responderCounts[RsvpStatus.YES])
        assertEquals(RsvpStatus.YES, messageService.getMessageCo(network, eid, emptyMap()).endUserMetadata!!.rsvp)
    }
}
