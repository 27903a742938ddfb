/*
 * Checks that asking the pronouns repository for a null locale yields the network's options for
 * the device language. The test enables pronouns on the server with Dutch and English lists, Dutch
 * first. It stores the network eid, fetches the aggregate and builds the repository from backend
 * parts. Then it reads the repository flow's first emission.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import com.google.gson.JsonParser
import com.vallelix.stubserver.set
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PronounsListTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun namesAskingWithoutLocaleGetTheNetworksPronounsInTheDeviceLanguage() = runBlocking {
        backend.server.set("pronounsEnabled", JsonParser.parseString("true"))
        backend.server.set(
            "pronounsList",
            JsonParser.parseString(
                """[{"locale":"nl","options":[{"code":"she_her","value":"zij/haar"}]},
                   {"locale":"en","options":[{"code":"she_her","value":"she/her"}]}]""",
            ),
        )
        // The repository is given `backend.storage`, so the network eid is stored there before it
        // is built.
        backend.storage.storeNetworkEid(backend.networkEid)
        backend.application.networkRepositoryCo.getNetworkAggregate(backend.networkEid, null)
        val repository = PronounsRepository(
            backend.storage, backend.db, SignedInBackend.injected("dBUpdateTrigger"),
            SignedInBackend.injected("stringProvider"), Dispatchers.IO,
        )

        // `withTimeout` ends the test with a timeout exception if the flow emits nothing within
        // ten seconds.
        val options = withTimeout(10_000) { repository.getPronounsListFlow(null).first() }

        // Only the English value is expected, although the Dutch list is listed first.
        assertEquals(listOf("she/her"), options.map { it.value })
    }
}
