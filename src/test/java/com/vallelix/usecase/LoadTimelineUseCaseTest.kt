package com.vallelix.usecase

import android.app.Application
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.util.DateUtil
import com.vallelix.util.Logger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadTimelineUseCaseTest {

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val useCase = LoadTimelineUseCase(
        backend.plain<VallelixServiceCo>(),
        backend.db,
        DateUtil(RuntimeEnvironment.getApplication(), Logger()),
        SaveMessageAutoTranslationUseCase(MessageTranslationRepository(), backend.db),
    )

    @After
    fun tearDown() = backend.stop()

    private fun post(type: String, body: String) = runBlocking {
        backend.rx<MessageService>().createMessage(network, NewMessageRequest(messageType = type, body = body, markdownBody = null)).eid
    }

    @Test
    fun aFullPageStoresAllButTasksUnderTheFeedsContainerAndReportsMore() = runBlocking {
        repeat(9) { post("update", "update $it") }
        post("task", "a task")

        val hasMore = useCase.execute(FeedFilter.ALL_POSTS, FeedSorting.NEWEST, network, null, null)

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
        assertEquals(listOf(poll), backend.db.getAllMessagesByContainer("$network-poll", true).map { it.eid })
        assertTrue(backend.db.getAllMessagesByContainer(network, true).isEmpty())
    }
}
