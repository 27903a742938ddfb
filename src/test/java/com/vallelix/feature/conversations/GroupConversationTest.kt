/*
 * Works with the injected chat and message services and repositories directly, without any screen.
 * member registers users on the stub server and in the network. send posts a private message
 * addressed to an existing conversation. The use cases under test then read or change conversation
 * state. The second test recreates a race in which a recipient save can start before the draft's
 * initialisation.
 */
package com.vallelix.feature.conversations

import com.google.gson.JsonObject
import com.vallelix.api.webservice.ChatService
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.request.AddParticipantsRequest
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.conversations.ConversationMessageRepository
import com.vallelix.stubserver.StubUser
import com.vallelix.testing.SignedInBackend
import com.vallelix.usecase.conversations.LeaveConversationUseCase
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A group conversation of the app's own chat (REST path): started, two messages read back in order, left; the
 * next message's draft keeps its conversation as recipient.
 */
@RunWith(RobolectricTestRunner::class)
class GroupConversationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val chatService = backend.injected<ChatService>("provideChatService")
    private val messageService = backend.injected<MessageService>("provideMessageService")
    private val chatRepository = backend.injected<ChatRepository>("chatRepository")
    private val messageRepository = backend.injected<ConversationMessageRepository>("conversationMessageRepository")

    @After
    fun tearDown() = backend.stop()

    /**
     * Registers the user in the stub store and adds them to the network's member set. getValue
     * throws if the store has no entry for the signed-in network.
     */
    private fun member(eid: String, name: String) {
        val profile = JsonObject().apply {
            addProperty("EID", eid)
            addProperty("type", "user")
            addProperty("fullName", name)
        }
        backend.server.store.users[eid] = StubUser(eid, "$eid@example.com", "secret", profile)
        backend.server.store.networkMembers.getValue(backend.networkEid) += eid
    }

    /**
     * The recipient type "conversation" addresses the given conversation rather than a single
     * user.
     */
    private suspend fun send(conversationEid: String, text: String) = messageService.createMessage(
        backend.networkEid,
        NewMessageRequest("private", text, null, recipient = MessageRecipientRequest(conversationEid, "conversation")),
    )

    @Test
    fun groupConversationShowsItsMessagesInOrderAndIsLeft() = runBlocking {
        val network = backend.networkEid
        member("user-2", "Anna Bell")
        member("user-3", "Carl Dee")
        // The signed-in user is included too, which makes the three participants checked later.
        val participants = listOf("user-2", "user-3", backend.userEid).map { ApiObjectResponse(it, "user") }
        val eid = chatService.createConversation(network, AddParticipantsRequest(participants)).body()!!.eid

        // The reply names the created conversation, so the message went into it and did not open a
        // new one.
        assertEquals(eid, send(eid, "First").data!!.conversation!!.eid)
        send(eid, "Second")
        LoadConversationMessagesUseCase(chatService, messageRepository, chatRepository, backend.injected<UserRepository>("userRepository"))
            .loadAll(network, eid, isFromPagination = false)
        // Newest first: Second was sent after First, so it leads the list.
        assertEquals(listOf("Second", "First"), messageRepository.getConversationMessagesFlow(eid).first().map { it.body })

        val conversation = chatService.getConversation(network, eid)
        assertEquals(3, conversation.numParticipants)
        // The conversation is saved locally with the signed-in user's own participant entry before
        // the leave use case runs. single fails unless exactly one participant matches.
        chatRepository.saveChat(conversation.toModel(conversation.embedded.participants.single { it.eid == backend.userEid }.toModel()))
        LeaveConversationUseCase(chatService, chatRepository).execute(network, eid)
        // Checked against the server's list rather than local storage, so the leave must have
        // reached the server.
        assertTrue(chatService.getConversations(network, limit = 20).embedded.conversations.none { it.eid == eid })
    }

    @Test
    fun nextDraftKeepsItsConversationAsRecipient() = runBlocking {
        val compose = backend.injected<ComposeRepository>("composeRepository")
        // The network is added to the database and stored as current before any draft is
        // initialised.
        backend.db.addNetwork(backend.injected<VallelixServiceCo>("provideVallelixServiceCo").getNetwork(backend.networkEid))
        backend.storage.storeNetworkEid(backend.networkEid)
        // Built from the current millis, so each run works on a draft eid of its own.
        val draft = "new_" + System.currentTimeMillis()
        // After a send the composer posts LoadData and UpdateRecipient at once: the recipient may come first.
        val saved = launch(start = CoroutineStart.UNDISPATCHED) {
            compose.saveRecipient(draft, RecipientModel("conversation-1", RecipientModel.Type.CONVERSATION))
        }
        // Initialises the draft as a private message. first() waits for its first emission.
        compose.getInitializedMessageByEidFlow(draft, MessageModel.Type.PRIVATE, null, null).first()
        // join makes sure the save has finished before the recipient is read back.
        saved.join()
        // The recipient saved during initialisation must still be on the draft afterwards.
        assertEquals(listOf("conversation-1"), compose.getMessageByEidFlow(draft).first().recipients.map { it.eid })
    }
}
