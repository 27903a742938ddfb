/*
 * Drives ComposeNewsViewModel through the calls the composer makes, then checks the result in its
 * uiState and on the stub server or in the local database. The view model updates its state
 * asynchronously, so awaitState idles the main looper in 10 ms steps until a predicate holds. It
 * fails after ten seconds with the current news in the message. Posting needs the network selected
 * and its aggregate loaded, then init, loadNews and loadDefaultRecipient, before any field is
 * edited.
 */
package com.vallelix.feature.compose.news

import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import java.io.File
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ComposeNewsSendTest {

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

    /**
     * Created with the backend for each test instance, so each test starts with a fresh composer.
     */
    private val viewModel = backend.viewModel(ComposeNewsViewModel::class.java)

    @After
    fun tearDown() = backend.stop()

    private fun awaitState(what: String, until: (ComposeNewsState) -> Boolean): ComposeNewsState {
        val deadline = System.currentTimeMillis() + 10_000
        // A null uiState value counts as not reached, because let then yields null rather than
        // true.
        while (viewModel.uiState.value?.let(until) != true) {
            check(System.currentTimeMillis() < deadline) { "composer never reached: $what (news ${viewModel.uiState.value?.news})" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        return viewModel.uiState.value!!
    }

    @Test
    fun anAcknowledgeableNewsItemPostsOnlyOnceItHasATitle() = runBlocking {
        // The network selection's steps, which store the network and user the composer loads.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(network)
        backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
        viewModel.init("news-draft")
        viewModel.loadNews(false)
        viewModel.loadDefaultRecipient()
        // Field edits start only after the draft has loaded with its recipient, so they apply to
        // the loaded draft.
        awaitState("a loaded draft with its recipient") { it.news?.recipients?.isNotEmpty() == true }
        viewModel.onBodyTextChanged("The canteen is closed on Friday.")
        viewModel.isAcknowledgeableChanged(true)

        // An empty title keeps Post disabled, however full the rest of the draft is.
        val untitled = awaitState("a loaded draft with its recipient, body and acknowledgement") { s ->
            s.news?.let { it.recipients.isNotEmpty() && it.body.isNotEmpty() && it.isAcknowledgeable } == true
        }
        // Asserted only once recipient, body and acknowledgement all show in the state, so
        // CAN_NOT_SEND here comes from the missing title alone.
        assertEquals(ComposeNewsState.Status.CAN_NOT_SEND, untitled.status)

        viewModel.onTitleTextChanged("Canteen closed")
        awaitState("Post enabled") { it.status == ComposeNewsState.Status.CAN_SEND }
        viewModel.onSendClicked(false)
        awaitState("news sent") { it.status == ComposeNewsState.Status.SENDING_SUCCEED }

        // single fails if no posted news item, or more than one, carries this title.
        val posted = backend.injected<MessageService>("provideMessageService").getMessages(network, 0, 20, mapOf("type" to "news"))
            .messages.single { it.title == "Canteen closed" }
        assertTrue(posted.isAcknowledgeable)
        assertEquals("The canteen is closed on Friday.", posted.body)
    }

    @Test
    fun aScheduledNewsItemIsStoredForTheScheduledListButNotFiledUnderTheFeed() = runBlocking {
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(network)
        backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
        viewModel.init("news-draft")
        viewModel.loadNews(false)
        viewModel.loadDefaultRecipient()
        awaitState("a loaded draft with its recipient") { it.news?.recipients?.isNotEmpty() == true }
        viewModel.onBodyTextChanged("The canteen opens again on Monday.")
        viewModel.onTitleTextChanged("Canteen reopens")
        viewModel.toggleScheduledPublication(true)
        // A local time one day ahead, which the wait below checks as a publishAt later than now.
        viewModel.publishDateSelected(LocalDateTime.now().plusDays(1))
        awaitState("a draft scheduled for tomorrow that can be posted") {
            // CAN_SEND is required in the same state, so send is not clicked before the scheduling
            // has been applied.
            it.news?.publishAt?.isAfter(ZonedDateTime.now()) == true && it.status == ComposeNewsState.Status.CAN_SEND
        }
        viewModel.onSendClicked(false)
        awaitState("news sent") { it.status == ComposeNewsState.Status.SENDING_SUCCEED }

        // The item fetched after posting is stored, where the scheduled news list reads it...
        val deadline = System.currentTimeMillis() + 10_000
        // The stored item can appear after SENDING_SUCCEED, so the database is polled with its own
        // ten-second deadline.
        while (backend.db.getNewsByStatus(listOf(HasStatusModel.Status.SCHEDULED)).none { it.title == "Canteen reopens" }) {
            check(System.currentTimeMillis() < deadline) { "the scheduled item was never stored" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        // ...but not under the network, whose feed shows what is filed there.
        assertTrue(backend.db.getAllMessagesByContainer(network, true).none { it.title == "Canteen reopens" })
    }

    @Test
    fun aCoverPhotoTakenWithTheCameraIsKeptAndItsFileGoesToTheResolutionCheck() {
        // The file's bytes do not matter. Only its URI and the fact that it still exists are
        // checked.
        val photo = File.createTempFile("cover", ".jpg", backend.application.cacheDir).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Capture takes two calls. Waiting until the state records the file makes sure
        // coverImageCaptured runs against that file.
        viewModel.coverImageCaptureStarted(photo)
        awaitState("the capture started") { it.lastCapturedCoverImageFile == photo }
        viewModel.coverImageCaptured()

        val captured = awaitState("the capture done") { it.checkCoverImageResolution.value != null }
        // One more idle runs anything still posted after the state changed, before the file is
        // checked to still exist.
        ShadowLooper.idleMainLooper()
        // The file is passed on as its URI string, in the form file:/ followed by its path.
        assertEquals(photo.toURI().toString(), captured.checkCoverImageResolution.value)
        assertTrue(photo.exists())
    }
}
