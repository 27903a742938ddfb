/*
 * Checks that comments fetched by GetCommentsUseCase stay complete in the store and in
 * CachedDbHandler. The first test wraps backend.db in a java.lang.reflect.Proxy that reads
 * comments through the cache just before each single-argument addMessages call. This makes a
 * detail read happen while the fetched page is being saved. The second test fetches two pages of
 * two comments and expects all three comments afterwards.
 */
package com.vallelix.storage

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.GetCommentsUseCase
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedDbHandlerTest {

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
     * A parent eid becomes a "message" recipient, which places the new message under its parent.
     * runBlocking lets the helper be called from the plain List builder.
     */
    private fun post(type: String, body: String, parentEid: String? = null) = runBlocking {
        val parent = parentEid?.let { MessageRecipientRequest(it, "message") }
        api.createMessage(network, NewMessageRequest(type, body, null, parent = parent)).eid
    }

    @Test
    fun aFirstReadBeforeTheSavedPageReachesTheStoreKeepsItsComments() = runBlocking {
        val update = post("update", "update")
        val comment = post("comment", "a comment", update)
        // lateinit is needed because the proxy handler calls the cache, and the cache is built
        // from the proxy.
        lateinit var cache: CachedDbHandler
        // The detail reads the update's comments for the first time while the fetched page is
        // still on its way into the store.
        val store = Proxy.newProxyInstance(IDBHandler::class.java.classLoader, arrayOf(IDBHandler::class.java)) { _, method, args ->
            if (method.name == "addMessages" && args?.size == 1) cache.getCommentsByParent(update)
            // Every call is forwarded to backend.db. InvocationTargetException is unwrapped so the
            // store's own exception reaches the caller. Java passes null args for no-argument
            // methods, hence orEmpty().
            try { method.invoke(backend.db, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.targetException }
        } as IDBHandler
        // The cache sits on top of the proxy, so its own store writes also run the early read.
        cache = CachedDbHandler(store)

        GetCommentsUseCase(api, cache, saveTranslations).execute(network, update, 0)

        // The one comment must still be there even though the cache read the update's comments
        // before the page was stored.
        assertEquals(listOf(comment), cache.getCommentsByParent(update).map { it.eid })
    }

    @Test
    fun aLaterPageOfCommentsJoinsTheCommentsAlreadyReadFromTheCache() = runBlocking {
        val update = post("update", "update")
        // Three comments with a page size of 2 mean the second page holds only the third comment.
        val comments = List(3) { post("comment", "comment $it", update) }
        val getComments = GetCommentsUseCase(api, backend.db, saveTranslations)
        // Offset 0 with limit 2 stores two comments.
        getComments.execute(network, update, 0, limit = 2)
        assertEquals(2, backend.db.getCommentsByParent(update).size)

        getComments.execute(network, update, 2, limit = 2)

        // Offset 2 adds the third comment; it must join the first two, not replace them.
        assertEquals(comments.toSet(), backend.db.getCommentsByParent(update).map { it.eid }.toSet())
    }
}
