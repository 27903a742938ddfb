package com.vallelix.feature.conversations.list

import com.google.gson.JsonObject
import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.stubserver.StubUser
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.conversations.LoadConversationsListUseCase
import com.vallelix.usecase.conversations.LoadNewConversationsListUseCase
import dagger.hilt.EntryPoints
import com.vallelix.usecase.StringProvider
import kotlinx.coroutines.Dispatchers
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

/**
 * The conversations list (the Chat tab and the Chat archive) gets its rows through its interactor: a page load
 * followed by SubscribeToConversations gives the stored conversations with their last messages.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationsListInteractorTest {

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
    fun subscribingListsTheLoadedConversationsWithTheirLastMessage() = runBlocking {
        val network = backend.networkEid
        val profile = JsonObject().apply {
            addProperty("EID", "user-2")
            addProperty("type", "user")
            addProperty("fullName", "Anna Bell")
        }
        backend.server.store.users["user-2"] = StubUser("user-2", "user-2@example.com", "secret", profile)
        backend.server.store.networkMembers.getValue(network) += "user-2"
        backend.injected<MessageService>("provideMessageService").createMessage(
            network, NewMessageRequest("private", "Hello Anna", null, recipient = MessageRecipientRequest("user-2", "user")),
        )
        // The network selection's steps, which store the network and the active user.
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(network)
        backend.application.networkRepositoryCo.getNetworkAggregate(network, null)
        val chatService = backend.injected<ChatService>("provideChatService")
        // As the view-model component builds it for ConversationsListViewModel.
        val interactor = ConversationsListInteractor(
            backend.injected("sharedPreferenceRepository"),
            LoadConversationsListUseCase(chatService, backend.injected("chatRepository"), backend.injected("userRepository"), backend.injected("presenceDndRepository")),
            backend.injected("chatRepository"), backend.injected("userRepository"), backend.injected("listenForConversationsUpdatesUseCase"),
            LoadNewConversationsListUseCase(chatService, backend.injected("chatRepository"), backend.injected("userRepository")),
            backend.injected("presenceService"), backend.injected("presenceDndRepository"), backend.injected("networkRepositoryCo"),
            PronounsRepository(backend.storage, backend.db, backend.injected("dBUpdateTrigger"), StringProvider(backend.application), Dispatchers.IO),
            backend.injected("featureToggleRepositoryCo"),
        )

        val loaded = withTimeout(10_000) {
            interactor.actionProcessor(flowOf(ConversationsListAction.LoadConversations(null), ConversationsListAction.SubscribeToConversations))
                .filterIsInstance<ConversationsListResult.LoadSuccessful>()
                .first { it.conversationsList.isNotEmpty() }
        }

        assertEquals(backend.userEid, loaded.activeUser.eid)
        assertEquals(listOf("Hello Anna"), loaded.conversationsList.map { it.lastMessage?.body })
    }
}
