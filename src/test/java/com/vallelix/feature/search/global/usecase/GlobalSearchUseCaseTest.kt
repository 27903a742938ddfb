package com.vallelix.feature.search.global.usecase

import android.app.Application
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.SearchService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchUseCaseTest {

    private val backend = SignedInBackend()
    private val network = backend.networkEid
    private val repository = GlobalSearchRepository(Dispatchers.Unconfined)
    private val useCase: GlobalSearchUseCase

    init {
        val context = RuntimeEnvironment.getApplication()
        val toggles = FeatureToggleRepositoryCo(context, backend.gson, LocalFeatureToggleRepositoryCo(context, backend.gson, backend.environment), Logger())
        runBlocking { toggles.saveNetworkToggles(backend.plain<VallelixServiceCo>().getNetwork(network).features!!) }
        useCase = GlobalSearchUseCase(backend.rx<SearchService>(), repository, GlobalSearchQueryProvider(), GlobalSearchMapper(), toggles, Logger())
    }

    @After
    fun tearDown() = backend.stop()

    private fun post(type: String, title: String?, body: String) = runBlocking {
        backend.rx<MessageService>().createMessage(network, NewMessageRequest(messageType = type, body = body, markdownBody = null, title = title)).eid
    }

    @Test
    fun resultsAreGroupedByTypeWithTheirHitCountsAndABlankQueryClearsThem() = runBlocking {
        val updates = listOf(post("update", null, "Quarterly report is out"), post("update", null, "Report draft"))
        val poll = post("poll", "Which report format?", "")
        post("update", null, "Lunch at noon")

        useCase.execute(network, "report", 1)

        val results = repository.getSearchModelsFLow().first().associateBy { it.searchItemType }
        assertEquals(setOf(SearchItemType.UPDATE, SearchItemType.POLL), results.keys)
        assertEquals(2, results.getValue(SearchItemType.UPDATE).numberOfHits)
        assertEquals(1, results.getValue(SearchItemType.UPDATE).results.size)
        assertTrue(results.getValue(SearchItemType.UPDATE).results.single().eid in updates)
        assertEquals(listOf(poll), results.getValue(SearchItemType.POLL).results.map { it.eid })

        useCase.execute(network, "  ", 1)

        assertTrue(repository.getSearchModelsFLow().first().isEmpty())
    }
}
