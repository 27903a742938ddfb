/*
 * Checks that when reinstating a cancelled event fails on the server, the stored event stays
 * cancelled and still offers reinstate. The test creates and cancels an event through the app's
 * services and stores a copy under an id the server does not have. It then runs the use case on an
 * IO coroutine while the test thread pumps the main looper, and reads the result from the database
 * beneath the app's cache. JUnit starts one backend server for the whole class, builds a fresh
 * SignedInBackend for each test and stops it afterwards.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.EventService
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixService
import com.vallelix.feature.compose.event.ComposeEventModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.testing.SignedInBackend
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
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
class ReinstateEventUseCaseRxTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend, which
     * tearDown stops.
     */
    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val messageService = backend.injected<MessageService>("provideMessageService")
    /**
     * The repository comes from the app's Hilt component, by calling its private messageRepository
     * accessor through reflection, so the use case works on the instance the component hands out
     * rather than on a new one.
     */
    private val messageRepository: MessageRepository =
        (backend.application as GeneratedComponentManager<*>).generatedComponent().let { c ->
            c.javaClass.getDeclaredMethod("messageRepository").apply { isAccessible = true }.invoke(c) as MessageRepository
        }
    /**
     * Both the use case and its detail use case are given the same repository.
     */
    private val useCase = ReinstateEventUseCaseRx(backend.db, messageRepository, GetEventDetailUseCase(messageRepository))

    /** The database under the app's in-memory cache: what the app reads after a restart. */
    private val database = backend.db.javaClass.getDeclaredField("innerHandler").apply { isAccessible = true }.get(backend.db) as IDBHandler

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRejectedReinstateLeavesTheStoredEventCancelled() = runBlocking {
        val start = LocalDateTime.now().plusDays(1)
        val draft = ComposeEventModel(
            eid = "new-event", title = "Team lunch", body = "Lunch with the team", startDate = start, endDate = start.plusHours(1),
            isAllDay = false, recipients = listOf(RecipientModel(network, RecipientModel.Type.NETWORK)),
        )
        // The !! fails the test at once if the server's answer carries no eid.
        val eid = backend.injected<EventService>("provideEventService").createEvent(network, draft.toEventRequest(network, false)).eid!!
        // The cancel is executed here, so the event is cancelled on the server before its copy is
        // read.
        backend.injected<VallelixService>("provideVallelixService").cancelMessage(network, eid).execute()
        // A cancelled event that the server no longer has, so the reinstate request fails.
        backend.db.addMessage(messageService.getMessageCo(network, eid, emptyMap()).copy(eid = "msg-gone"))

        // The empty catch swallows the expected failure, so await below does not rethrow it, and
        // collect drains the flow to its end.
        val reinstate = async(Dispatchers.IO) { useCase.executeCo(network, "msg-gone").catch { }.collect() }
        // Work posted to the main looper under Robolectric runs only when the test idles it, so
        // the looper is pumped in 10 ms steps until the job ends.
        while (!reinstate.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        reinstate.await()

        // The read goes to the inner handler, so the assertions are about what was written to the
        // database, not what is cached in memory.
        val stored = database.getEvent("msg-gone")!!
        assertEquals(true, stored.event!!.isCanceled)
        assertEquals(true, stored.endUserMetadata!!.hasPermission("reinstate"))
    }
}
