package com.vallelix.feature.tasks.usecase

import android.app.Application
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateTaskStatusUseCaseTest {

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val messageService = backend.rx<MessageService>()
    private val taskRepository = TaskRepository(backend.db, backend.dbUpdateTrigger, Dispatchers.Unconfined)
    private val useCase = UpdateTaskStatusUseCase(
        backend.rx<TaskService>(), taskRepository, backend.db, TasksTabCountRepository(backend.dbUpdateTrigger),
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun completingAndReopeningATaskReachesTheServerAndTheStoredTask() = runBlocking {
        val eid = messageService.createMessage(
            network,
            NewMessageRequest(
                messageType = "task", body = null, markdownBody = null, title = "Write tests",
                recipients = listOf(MessageRecipientRequest(backend.userEid, "user")),
            ),
        ).eid
        taskRepository.saveSingle(network, messageService.getMessageCo(network, eid, emptyMap()), TaskRepository.TasksCollectionType.MY_TASKS)

        useCase.execute(network, eid, true)

        assertTrue(messageService.getMessageCo(network, eid, emptyMap()).isComplete)
        val done = backend.db.getTask(network, eid, false)!!
        assertTrue(done.isComplete)
        assertNotNull(done.completedAt)

        useCase.execute(network, eid, false)

        assertFalse(messageService.getMessageCo(network, eid, emptyMap()).isComplete)
        val reopened = backend.db.getTask(network, eid, false)!!
        assertFalse(reopened.isComplete)
        assertNull(reopened.completedAt)
    }
}
