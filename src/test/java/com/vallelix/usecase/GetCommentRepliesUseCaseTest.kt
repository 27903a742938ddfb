/*
 * Checks that loading one comment's replies with GetCommentRepliesUseCase leaves the comment list
 * stored under the parent item unchanged. A helper posts messages to the stub server, either
 * top-level or as comments on an item or replies to a comment. The test posts an item, two
 * comments and one reply to the first comment. It loads and reads the item's comments once, then
 * loads the replies and compares the stored list.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetCommentRepliesUseCaseTest {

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
    private val api = backend.injected<MessageService>("provideMessageService")
    private val saveTranslations = backend.injected<SaveMessageAutoTranslationUseCase>("saveMessageAutoTranslationUseCase")

    @After
    fun tearDown() = backend.stop()

    /**
     * A parentEid makes the post a "message" recipient of that item, and a parentCommentEid makes
     * it a reply to that comment; with both null the post is top-level. Returns the
     * server-assigned eid.
     */
    private fun post(type: String, body: String, parentEid: String? = null, parentCommentEid: String? = null) = runBlocking {
        val parent = parentEid?.let { MessageRecipientRequest(it, "message") }
        api.createMessage(network, NewMessageRequest(type, body, null, parent = parent, parentCommentEid = parentCommentEid)).eid
    }

    @Test
    fun loadingACommentsRepliesKeepsTheItemsCommentsAsTheyAre() = runBlocking {
        val news = post("news", "news")
        val first = post("comment", "first", news)
        val second = post("comment", "second", news)
        post("comment", "a reply", news, first)
        GetCommentsUseCase(api, backend.db, saveTranslations).execute(network, news, 0)
        // The item's detail lists them, so the handler's cache holds them from here on.
        backend.db.getCommentsByParent(news)

        GetCommentRepliesUseCase(api, backend.db, saveTranslations).execute(network, news, first, 0)

        // The later-posted second comes before first, and the reply to first does not appear among
        // the item's own comments.
        assertEquals(listOf(second, first), backend.db.getCommentsByParent(news).map { it.eid })
    }
}
