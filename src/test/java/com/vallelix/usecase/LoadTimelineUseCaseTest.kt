/*
 * Runs LoadTimelineUseCase against the stub backend and checks what it stores in each feed
 * container. The first test posts nine updates and a task, then loads the unfiltered newest-first
 * feed. It expects a more-pages result and nine stored updates, with no task, under the network's
 * own container. The second test posts an update and a poll, then loads the poll feed sorted by
 * activity. It expects the poll under the network id plus "-poll", with the network's container
 * left empty.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.testing.SignedInBackend
import com.vallelix.util.DateUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadTimelineUseCaseTest {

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
    private val useCase = LoadTimelineUseCase(
        backend.injected<VallelixServiceCo>("provideVallelixServiceCo"),
        backend.db,
        backend.injected<DateUtil>("dateUtil"),
        backend.injected<SaveMessageAutoTranslationUseCase>("saveMessageAutoTranslationUseCase"),
    )

    @After
    fun tearDown() = backend.stop()

    /**
     * Creates a plain-text message of the given type and returns its eid.
     */
    private fun post(type: String, body: String) = runBlocking {
        backend.injected<MessageService>("provideMessageService").createMessage(network, NewMessageRequest(messageType = type, body = body, markdownBody = null)).eid
    }

    @Test
    fun aFullPageStoresAllButTasksUnderTheFeedsContainerAndReportsMore() = runBlocking {
        repeat(9) { post("update", "update $it") }
        post("task", "a task")

        val hasMore = useCase.execute(FeedFilter.ALL_POSTS, FeedSorting.NEWEST, network, null, null)

        // Ten posts exist and more is reported, yet only the nine updates are stored; the task is
        // not among them.
        assertTrue(hasMore)
        val stored = backend.db.getAllMessagesByContainer(network, true)
        assertEquals(9, stored.size)
        assertTrue(stored.all { it.messageType == "update" })
    }

    @Test
    fun aFilteredFeedAsksOnlyForItsTypeAndKeepsItApart() = runBlocking {
        post("update", "an update")
        val poll = post("poll", "a poll")

        val hasMore = useCase.execute(FeedFilter.POLLS, FeedSorting.ACTIVITY, network, null, null)

        assertFalse(hasMore)
        // The container key is the network id with "-poll" appended, so net-1 would become
        // net-1-poll.
        assertEquals(listOf(poll), backend.db.getAllMessagesByContainer("$network-poll", true).map { it.eid })
        assertTrue(backend.db.getAllMessagesByContainer(network, true).isEmpty())
    }
}
