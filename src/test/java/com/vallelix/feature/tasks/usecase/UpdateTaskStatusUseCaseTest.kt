/*
 * Runs UpdateTaskStatusUseCase against the test server and the local database, with objects
 * injected into SignedInBackend. A task message is created on the server and saved locally as a
 * MY_TASKS task. The use case then completes it and reopens it. After each step the server's copy
 * (getMessageCo) and the stored copy (db.getTask) are both checked, including that completedAt is
 * set on completion and cleared on reopening.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateTaskStatusUseCaseTest {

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
    private val taskRepository = backend.injected<TaskRepository>("taskRepository")
    /**
     * The use case gets the same injected TaskRepository that the test uses to save the task, and
     * the same backend.db it reads back.
     */
    private val useCase = UpdateTaskStatusUseCase(
        backend.injected<TaskService>("provideTaskService"), taskRepository, backend.db,
        backend.injected<TasksTabCountRepository>("tasksTabCountRepository"),
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun completingAndReopeningATaskReachesTheServerAndTheStoredTask() = runBlocking {
        // The message type "task" and a single "user" recipient, the signed-in user, make this a
        // task assigned to that user. The eid from the server's reply is the key for every later
        // call.
        val eid = messageService.createMessage(
            network,
            NewMessageRequest(
                messageType = "task", body = null, markdownBody = null, title = "Write tests",
                recipients = listOf(MessageRecipientRequest(backend.userEid, "user")),
            ),
        ).eid
        // The task is fetched back from the server and stored under MY_TASKS, so a local row
        // exists for the use case to update.
        taskRepository.saveSingle(network, messageService.getMessageCo(network, eid, emptyMap()), TaskRepository.TasksCollectionType.MY_TASKS)

        // true completes the task, and false at the later call reopens it.
        useCase.execute(network, eid, true)

        assertTrue(messageService.getMessageCo(network, eid, emptyMap()).isComplete)
        val done = backend.db.getTask(network, eid, false)!!
        assertTrue(done.isComplete)
        assertNotNull(done.completedAt)

        useCase.execute(network, eid, false)

        // Reopening has to reach the server as well as the local store, so the server's flag must
        // be false again.
        assertFalse(messageService.getMessageCo(network, eid, emptyMap()).isComplete)
        val reopened = backend.db.getTask(network, eid, false)!!
        assertFalse(reopened.isComplete)
        // completedAt is cleared to null on reopen, not left at the completion time.
        assertNull(reopened.completedAt)
    }
}
