/*
 * Runs the global-search interactor through its action flow and checks that typing a query yields
 * matching suggestions, while clearing the query yields none. The interactor is built from real
 * use cases and repositories taken from the signed-in backend. The `init` block fetches the
 * network aggregate before any test runs. The test pushes actions into a replaying shared flow and
 * collects results on an IO coroutine into a thread-safe list. `awaitSuggestions` then polls that
 * list while pumping the main looper. Actions go in the order `Subscribe`, `Load`, then
 * `ChangeQuery`.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.stubserver.addUser
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.CheckPermissionsUseCase
import com.vallelix.usecase.GetFeedbackFormUrlUseCase
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetLocalizedGroupUseCase
import com.vallelix.usecase.search.GetSuggestionsUseCase
import com.vallelix.util.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GlobalSearchResultsInteractorTest {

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

    /** As the view-model component builds it for the search screen's GlobalSearchResultsViewModel. */
    private val interactor = GlobalSearchResultsInteractor(
        backend.injected("globalSearchUseCase"),
        GetSuggestionsUseCase(backend.injected("provideSearchService"), backend.injected("searchSuggestionsRepository"), GetGroupTypesUseCase(backend.db, Logger())),
        GetFeedbackFormUrlUseCase(backend.injected("networkRepositoryRx"), backend.injected("networkRepositoryCo"), backend.injected("userRepository")),
        CheckPermissionsUseCase(backend.application),
        backend.injected("globalSearchRepository"),
        backend.injected("searchSuggestionsRepository"),
        backend.injected("featureToggleRepositoryCo"),
        GetLocalizedGroupUseCase(GetGroupTypesUseCase(backend.db, Logger())),
        Dispatchers.IO,
    )

    init {
        // As the main screen does after network selection: stores the network's feature toggles and group types.
        runBlocking { backend.application.networkRepositoryCo.getNetworkAggregate(network, null) }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun typedTextShowsSuggestionsAndClearedTextTheStartFrame() {
        backend.server.addUser("Reporter Ann")
        // A replay of 8 keeps actions emitted before the collector subscribes, so the four emitted
        // next are still delivered. With no subscriber yet, `tryEmit` does not fail.
        val actions = MutableSharedFlow<GlobalSearchResultsAction>(replay = 8)
        // The collector appends on an IO thread while the test thread reads in `awaitSuggestions`,
        // so the list must allow concurrent reads and writes.
        val results = CopyOnWriteArrayList<GlobalSearchResultsResult>()
        // The collector runs in its own IO scope rather than blocking this thread, which stays
        // free to idle the main looper. It is cancelled once both queries are answered.
        val collecting = CoroutineScope(Dispatchers.IO).launch { interactor.actionProcessor(actions).collect { results += it } }
        actions.tryEmit(GlobalSearchResultsAction.Subscribe(network))
        actions.tryEmit(GlobalSearchResultsAction.Load(network))

        actions.tryEmit(GlobalSearchResultsAction.ChangeQuery("report"))
        // Results are matched by query, so the earlier `report` result cannot be taken for the
        // cleared one.
        val typed = awaitSuggestions(results, "report")
        actions.tryEmit(GlobalSearchResultsAction.ChangeQuery(""))
        val cleared = awaitSuggestions(results, "")
        collecting.cancel()

        assertEquals(listOf("Reporter Ann"), typed.suggestionsList.map { it.text })
        // The screen shows its start frame for an empty query without suggestions.
        assertEquals(emptyList<Any>(), cleared.suggestionsList)
    }

    /** Runs the main looper (the app's flows post to it) until suggestions for [query] arrive. */
    private fun awaitSuggestions(results: List<GlobalSearchResultsResult>, query: String): GlobalSearchResultsResult.SuggestionsLoaded {
        // 1000 passes with a 10 ms sleep each give roughly ten seconds plus looper time before the
        // test fails.
        repeat(1000) {
            // Each pass rescans the whole list. The `return` leaves `awaitSuggestions` itself with
            // the first match, because `repeat` and `let` are inline.
            results.filterIsInstance<GlobalSearchResultsResult.SuggestionsLoaded>().firstOrNull { it.query == query }?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // The message lists every result collected, to show what arrived instead.
        throw AssertionError("No suggestions for \"$query\" in $results")
    }
}
