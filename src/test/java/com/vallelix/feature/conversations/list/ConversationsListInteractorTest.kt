/*
 * Creates conversations on the stub server by sending private messages, selects the network, and
 * reads the conversation list in two ways. The first way is the interactor's action processor. The
 * second is the two list-loading use cases, which write into ChatRepository. messageTo must run
 * before any load so that there is something to list. The second test depends on each
 * conversation's update time for the order.
 */
package com.vallelix.feature.conversations.list

import com.google.gson.JsonObject
import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.MessageService
import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.storage.repository.ChatRepository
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
        // Sent before selectNetwork and the load, so the conversation exists on the server when
        // the list is read.
        messageTo("user-2", "Anna Bell", "Hello Anna")
        selectNetwork()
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

        // If no non-empty LoadSuccessful result arrives within ten seconds, the test fails.
        val loaded = withTimeout(10_000) {
            // Load and subscribe go in as one action stream, in that order. Results of other
            // types, and any empty list emitted before the loaded rows, are skipped.
            interactor.actionProcessor(flowOf(ConversationsListAction.LoadConversations(null), ConversationsListAction.SubscribeToConversations))
                .filterIsInstance<ConversationsListResult.LoadSuccessful>()
                .first { it.conversationsList.isNotEmpty() }
        }

        // The active user comes from the network selection done above.
        assertEquals(backend.userEid, loaded.activeUser.eid)
        // Exactly one row is expected, whose last message is the one messageTo sent.
        assertEquals(listOf("Hello Anna"), loaded.conversationsList.map { it.lastMessage?.body })
    }

    @Test
    fun aConversationNewSinceTheLastLoadComesFirst() = runBlocking {
        val network = backend.networkEid
        val chatService = backend.injected<ChatService>("provideChatService")
        val chatRepository = backend.injected<ChatRepository>("chatRepository")
        messageTo("user-2", "Anna Bell", "Hello Anna")
        selectNetwork()
        // A full load, which puts Anna's conversation into ChatRepository before Bob's exists.
        LoadConversationsListUseCase(chatService, chatRepository, backend.injected("userRepository"), backend.injected("presenceDndRepository"))
            .execute(network, null)
        // Bob's conversation is updated after Anna's, the cutoff of the next load.
        Thread.sleep(10)
        // Bob's message goes out only after the first load, so it is new to that load.
        messageTo("user-3", "Bob Stone", "Hello Bob")

        // Only the new-since load runs after Bob's message, so his conversation can reach the
        // repository through it alone.
        LoadNewConversationsListUseCase(chatService, chatRepository, backend.injected("userRepository")).execute(network)

        // Most recently updated first: Bob's later message puts his conversation ahead of Anna's.
        assertEquals(listOf("Hello Bob", "Hello Anna"), chatRepository.conversationsFlow.first().map { it.lastMessage?.body })
    }

    /** A new network member [eid] named [name], and the signed-in user's private message to them. */
    private suspend fun messageTo(eid: String, name: String, body: String) {
        val profile = JsonObject().apply {
            addProperty("EID", eid)
            addProperty("type", "user")
            addProperty("fullName", name)
        }
        backend.server.store.users[eid] = StubUser(eid, "$eid@example.com", "secret", profile)
        // getValue fails if the stub store has no member set for the signed-in network.
        backend.server.store.networkMembers.getValue(backend.networkEid) += eid
        // No conversation is created explicitly. The tests rely on this message to give one, with
        // the body as its last message.
        backend.injected<MessageService>("provideMessageService").createMessage(
            backend.networkEid, NewMessageRequest("private", body, null, recipient = MessageRecipientRequest(eid, "user")),
        )
    }

    /** The network selection's steps, which store the network and the active user. */
    private suspend fun selectNetwork() {
        EntryPoints.get(backend.application, SingletonComponentEntryPoint::class.java).navigationService().setNetworkEidAndClearState(backend.networkEid)
        // Runs after the navigation call, matching the order of the network selection steps.
        backend.application.networkRepositoryCo.getNetworkAggregate(backend.networkEid, null)
    }
}
