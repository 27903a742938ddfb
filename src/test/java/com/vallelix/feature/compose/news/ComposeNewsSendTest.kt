package com.vallelix.feature.compose.news

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.Robolectric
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

    /** The composer's view model as the app's view-model component (under an activity's) builds it for the news composer screen. */
    private val viewModel: ComposeNewsViewModel = run {
        val singleton = (backend.application as GeneratedComponentManager<*>).generatedComponent()
        val retained = (singleton as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(null)).build()
        val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint).activityComponentBuilder()
            .activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        val component = (activity as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint).viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        (component as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[ComposeNewsViewModel::class.java]!!.get() as ComposeNewsViewModel
    }

    @After
    fun tearDown() = backend.stop()

    private fun awaitState(what: String, until: (ComposeNewsState) -> Boolean): ComposeNewsState {
        val deadline = System.currentTimeMillis() + 10_000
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
        awaitState("a loaded draft with its recipient") { it.news?.recipients?.isNotEmpty() == true }
        viewModel.onBodyTextChanged("The canteen is closed on Friday.")
        viewModel.isAcknowledgeableChanged(true)

        // An empty title keeps Post disabled, however full the rest of the draft is.
        val untitled = awaitState("a loaded draft with its recipient, body and acknowledgement") { s ->
            s.news?.let { it.recipients.isNotEmpty() && it.body.isNotEmpty() && it.isAcknowledgeable } == true
        }
        assertEquals(ComposeNewsState.Status.CAN_NOT_SEND, untitled.status)

        viewModel.onTitleTextChanged("Canteen closed")
        awaitState("Post enabled") { it.status == ComposeNewsState.Status.CAN_SEND }
        viewModel.onSendClicked(false)
        awaitState("news sent") { it.status == ComposeNewsState.Status.SENDING_SUCCEED }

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
        viewModel.publishDateSelected(LocalDateTime.now().plusDays(1))
        awaitState("a draft scheduled for tomorrow that can be posted") {
            it.news?.publishAt?.isAfter(ZonedDateTime.now()) == true && it.status == ComposeNewsState.Status.CAN_SEND
        }
        viewModel.onSendClicked(false)
        awaitState("news sent") { it.status == ComposeNewsState.Status.SENDING_SUCCEED }

        // The item fetched after posting is stored, where the scheduled news list reads it...
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.db.getNewsByStatus(listOf(HasStatusModel.Status.SCHEDULED)).none { it.title == "Canteen reopens" }) {
            check(System.currentTimeMillis() < deadline) { "the scheduled item was never stored" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        // ...but not under the network, whose feed shows what is filed there.
        assertTrue(backend.db.getAllMessagesByContainer(network, true).none { it.title == "Canteen reopens" })
    }
}
