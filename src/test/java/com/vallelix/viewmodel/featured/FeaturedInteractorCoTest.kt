/*
 * Checks that, with no group, the featured interactor loads the network's spotlight links from the
 * server and emits them in a successful result. Two links are added to the server. The interactor
 * then gets a subscribe action followed by a load action, both with a null group. Its processor is
 * collected on IO until a LoadingSucceed with links appears, while the test thread pumps the main
 * looper. The interactor and its LoadFeaturedUseCase share one injected repository.
 */
package com.vallelix.viewmodel.featured

import com.google.gson.JsonObject
import com.vallelix.api.webservice.FeaturedService
import com.vallelix.storage.repository.featured.FeaturedRepository
import com.vallelix.stubserver.add
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.LoadFeaturedUseCase
import com.vallelix.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeaturedInteractorCoTest {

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
    private val repository = backend.injected<FeaturedRepository>("featuredRepository")
    private val interactor = FeaturedInteractorCo(
        repository,
        LoadFeaturedUseCase(repository, backend.injected<FeaturedService>("provideFeaturedService"), Logger(), Dispatchers.IO),
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun withNoGroupTheNetworksSpotlightLinksAreLoadedAndShown() = runBlocking {
        // Each server entry carries a title and a value holding the URL, added in this order.
        listOf("Handbook" to "https://example.test/handbook", "Canteen menu" to "https://example.test/canteen").forEach { (title, url) ->
            backend.server.add("spotlight", JsonObject().apply { addProperty("title", title); addProperty("value", url) })
        }

        // Subscription comes before the load, and both use the network with a null group.
        val actions = flowOf(FeaturedAction.SubscribeToData(network, null), FeaturedAction.LoadData(network, null))
        val shown = async(Dispatchers.IO) {
            withTimeout(10_000) {
                // Results with an empty links list are skipped; if no result has links within 10
                // s, withTimeout throws.
                interactor.actionProcessor(actions).filterIsInstance<FeaturedResult.LoadingSucceed>().first { it.links.isNotEmpty() }
            }
        }
        // Main-looper work under Robolectric runs only when idled, so the test pumps it in 10 ms
        // steps until the collection ends.
        while (!shown.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)

        // Titles must keep the order in which the links were added.
        assertEquals(listOf("Handbook", "Canteen menu"), shown.await().links.map { it.title })
    }
}
