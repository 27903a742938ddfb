/*
 * Calls KnowledgeBaseService, taken by name from the signed-in backend's injected objects, against
 * a server seeded with one entry that has only a title. The server runs once per class, while each
 * test builds its own SignedInBackend and stops it afterwards. Each test checks that the listed
 * eids are exactly the seeded entry's.
 */
package com.vallelix.api.webservice

import com.google.gson.JsonObject
import com.vallelix.stubserver.add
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
class KnowledgeBaseServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val service = backend.injected<KnowledgeBaseService>("knowledgeBaseServiceService")

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pagesWithoutASortOrderAreListed() = runBlocking {
        val page = backend.server.add("knowledgeBasePages", JsonObject().apply { addProperty("title", "Parking") })

        val response = service.getKnowledgeBasePages(backend.networkEid, "published", 5, 0)

        // A missing embedded list maps to an empty list, so an absent result fails the comparison
        // instead of throwing.
        assertEquals(listOf(page), response.embedded?.knowledgeBasePage.orEmpty().map { it.eid })
    }

    @Test
    fun categoriesWithoutASortOrderAreListed() = runBlocking {
        val category = backend.server.add("knowledgeBaseCategories", JsonObject().apply { addProperty("title", "Travel") })

        val response = service.getKnowledgeBaseCategories(backend.networkEid, 15, 0)

        assertEquals(listOf(category), response.embedded?.knowledgeBaseCategories.orEmpty().map { it.eid })
    }
}
