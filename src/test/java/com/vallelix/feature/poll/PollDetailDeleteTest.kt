/*
 * Checks that deleting a poll through PollDetailViewModel ends with the close-screen navigation. A
 * poll with two answers is created through PollService on the stub server, the network is stored,
 * and after delete the test polls the view model's navigation value, idling the main looper, until
 * it is set or ten seconds pass.
 */
package com.vallelix.feature.poll

import com.vallelix.api.webservice.PollAnswerRequest
import com.vallelix.api.webservice.PollRecipientRequest
import com.vallelix.api.webservice.PollRequest
import com.vallelix.api.webservice.PollService
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.navigation.CloseScreen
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
class PollDetailDeleteTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val pollService = backend.injected<PollService>("providePollService")
    /**
     * Both built with the test instance, before the test stores the network.
     */
    private val viewModel = backend.viewModel(PollDetailViewModel::class.java)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun deletingThePollClosesItsDetail() {
        val network = backend.networkEid
        backend.storage.storeNetworkEid(network)
        // runBlocking makes the poll exist on the server before delete is called.
        val pollEid = runBlocking {
            pollService.createPoll(
                network,
                PollRequest(
                    title = "Lunch?",
                    recipient = PollRecipientRequest(network, "network"),
                    answers = listOf(PollAnswerRequest(title = "Pizza"), PollAnswerRequest(title = "Soup")),
                ),
            ).eid
        }

        viewModel.delete(pollEid, MessageModel.Type.POLL)
        // Stops as soon as any navigation value appears; the assertion then checks it is
        // CloseScreen.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value?.navigation?.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals(CloseScreen, viewModel.uiState.value?.navigation?.value)
    }
}
