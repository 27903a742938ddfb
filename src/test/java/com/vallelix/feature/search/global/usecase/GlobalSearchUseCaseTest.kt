/*
 * Tests `GlobalSearchUseCase` against the backend by posting messages, running a search and
 * reading the grouped results from the repository's flow. `init` saves the network's feature
 * toggles from the server before the use case is built, so every test runs with them stored. The
 * test checks grouping by item type and the gap between a type's hit count and the results kept.
 * It also checks that a blank query empties the stored results.
 */
package com.vallelix.feature.search.global.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.SearchService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.util.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalSearchUseCaseTest {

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
    private val repository = backend.injected<GlobalSearchRepository>("globalSearchRepository")
    /**
     * Assigned in `init` only after the toggles are saved.
     */
    private val useCase: GlobalSearchUseCase

    init {
        val toggles = backend.injected<FeatureToggleRepositoryCo>("featureToggleRepositoryCo")
        runBlocking { toggles.saveNetworkToggles(backend.injected<VallelixServiceCo>("provideVallelixServiceCo").getNetwork(network).features!!) }
        useCase = GlobalSearchUseCase(backend.injected<SearchService>("provideSearchService"), repository, GlobalSearchQueryProvider(), GlobalSearchMapper(), toggles, Logger())
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Creates a message of the given type through the message service and returns its eid.
     * `runBlocking` lets it be called from anywhere in the test.
     */
    private fun post(type: String, title: String?, body: String) = runBlocking {
        backend.injected<MessageService>("provideMessageService").createMessage(network, NewMessageRequest(messageType = type, body = body, markdownBody = null, title = title)).eid
    }

    @Test
    fun resultsAreGroupedByTypeWithTheirHitCountsAndABlankQueryClearsThem() = runBlocking {
        // One body has `report` and the other has `Report`. The hit count of 2 asserted below
        // therefore shows that matching ignores case.
        val updates = listOf(post("update", null, "Quarterly report is out"), post("update", null, "Report draft"))
        // The poll matches on its title alone, because its body is empty.
        val poll = post("poll", "Which report format?", "")
        // A non-matching update, so the UPDATE hit count must stay at 2.
        post("update", null, "Lunch at noon")

        // With 1 as the last argument, the UPDATE group keeps one result even though it has two
        // hits, as the asserts show.
        useCase.execute(network, "report", 1)

        val results = repository.getSearchModelsFLow().first().associateBy { it.searchItemType }
        assertEquals(setOf(SearchItemType.UPDATE, SearchItemType.POLL), results.keys)
        assertEquals(2, results.getValue(SearchItemType.UPDATE).numberOfHits)
        assertEquals(1, results.getValue(SearchItemType.UPDATE).results.size)
        // The test does not fix which of the two matching updates is kept, only that it is one of
        // them.
        assertTrue(results.getValue(SearchItemType.UPDATE).results.single().eid in updates)
        assertEquals(listOf(poll), results.getValue(SearchItemType.POLL).results.map { it.eid })

        // A whitespace-only query clears the stored results instead of searching.
        useCase.execute(network, "  ", 1)

        assertTrue(repository.getSearchModelsFLow().first().isEmpty())
    }
}
