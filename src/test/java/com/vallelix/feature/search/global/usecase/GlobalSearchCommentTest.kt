/*
 * Checks that a comment found by global search carries the eid and message type of the message it
 * replies to. The test first copies the network's feature toggles from the server into the toggle
 * repository that the use case is given. It then posts an update and a comment whose parent is
 * that update, and runs the search. The use case writes its results into `GlobalSearchRepository`
 * rather than returning them, so the assertions read the repository's flow.
 */
package com.vallelix.feature.search.global.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.SearchService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.search.GlobalSearchRepository
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.model.SearchCommentModel
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.util.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalSearchCommentTest {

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

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFoundCommentKnowsTheKindOfMessageItOpens() = runBlocking {
        val toggles = backend.injected<FeatureToggleRepositoryCo>("featureToggleRepositoryCo")
        // The `!!` fails the test if the server's network has no features.
        toggles.saveNetworkToggles(backend.injected<VallelixServiceCo>("provideVallelixServiceCo").getNetwork(network).features!!)
        val repository = backend.injected<GlobalSearchRepository>("globalSearchRepository")
        val messages = backend.injected<MessageService>("provideMessageService")
        // Only the update's eid is kept, because the comment names it as its parent and the
        // asserts compare against it.
        val update = messages.createMessage(network, NewMessageRequest(messageType = "update", body = "Numbers are in", markdownBody = null)).eid
        // Only the comment's body contains `quarterly`, so it is the only message the search can
        // find.
        messages.createMessage(
            network,
            NewMessageRequest(messageType = "comment", body = "Great quarterly work", markdownBody = null, parent = MessageRecipientRequest(update, "message")),
        )

        GlobalSearchUseCase(backend.injected<SearchService>("provideSearchService"), repository, GlobalSearchQueryProvider(), GlobalSearchMapper(), toggles, Logger())
            .execute(network, "quarterly", 3)

        // `first()` takes the flow's current value. Both `single` calls fail the test unless there
        // is exactly one comment group holding exactly one result.
        val comment = repository.getSearchModelsFLow().first().single { it.searchItemType == SearchItemType.COMMENT }.results.single() as SearchCommentModel
        assertEquals(update, comment.parentEid)
        assertEquals(MessageModel.Type.UPDATE, comment.parentMessageType)
    }
}
