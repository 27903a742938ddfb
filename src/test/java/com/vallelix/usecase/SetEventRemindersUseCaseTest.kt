/*
 * Checks that the reminders use case writes reminders to both the server and the local store. A
 * second test checks that a rejected change restores the reminders stored before it. The
 * storedEvent helper creates an event message on the server and stores the server's full copy
 * locally. The rejection case copies that stored message under an id the server does not know, so
 * the request for that id fails.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.ReminderModel
import com.vallelix.testing.SignedInBackend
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
class SetEventRemindersUseCaseTest {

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
    private val useCase = SetEventRemindersUseCase(messageService, backend.db)

    @After
    fun tearDown() = backend.stop()

    /**
     * Runs blocking because tests call it outside a coroutine; it returns the server's eid for the
     * new message.
     */
    private fun storedEvent(): String = runBlocking {
        val eid = messageService.createMessage(network, NewMessageRequest(messageType = "event", body = null, markdownBody = null, title = "Party")).eid
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()))
        eid
    }

    /**
     * orEmpty turns a null reminders list into an empty one, so no reminders reads as an empty
     * list; a missing message or metadata fails the test through !!.
     */
    private fun storedMinutes(eid: String) = backend.db.getMessage(eid)!!.endUserMetadata!!.reminders.orEmpty().map { it.minutesBefore }

    @Test
    fun remindersAreSetOnTheServerAndStoredAsItAnswers() = runBlocking {
        val eid = storedEvent()

        // collect drains the flow, so every step of the use case has run before the assertions.
        useCase.execute(network, eid, listOf(ReminderModel(30), ReminderModel(1440))).collect()

        assertEquals(listOf(30, 1440), storedMinutes(eid))
        // The server's copy must hold the same minutes in the same order, 30 then 1440.
        assertEquals(listOf(30, 1440), messageService.getMessageCo(network, eid, emptyMap()).endUserMetadata!!.reminders!!.map { it.minutesBefore })
    }

    @Test
    fun aRejectedChangeRestoresTheRemindersStoredBefore() = runBlocking {
        val eid = storedEvent()
        // Stores a first value, 30, so that there is something for the failed change to restore.
        useCase.execute(network, eid, listOf(ReminderModel(30))).collect()
        // The copy under "msg-gone" carries the stored reminders [30].
        backend.db.addMessage(backend.db.getMessage(eid)!!.copy(eid = "msg-gone"))

        // Nothing catches here, so the test also requires the rejected change to end without
        // throwing.
        useCase.execute(network, "msg-gone", listOf(ReminderModel(5))).collect()

        // The result is [30], not the requested [5].
        assertEquals(listOf(30), storedMinutes("msg-gone"))
    }
}
