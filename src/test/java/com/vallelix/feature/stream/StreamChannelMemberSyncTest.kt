/*
 * Sets up the chat scenario by writing a second user and their network membership straight into
 * the server store, then connects a chat client as the signed-in user. The first channel creation
 * must fail with an error that `StreamErrorParser` recognises. The user ids parsed from that error
 * are sent to `StreamUserSyncUseCase` before the same channel is created again.
 */
package com.vallelix.feature.stream

import com.google.gson.JsonObject
import com.vallelix.api.webservice.StreamChatService
import com.vallelix.feature.stream.chat.usecase.StreamUserSyncUseCase
import com.vallelix.feature.stream.chat.utils.error.StreamErrorParser
import com.vallelix.stubserver.StubUser
import com.vallelix.testing.SignedInBackend
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.User
import io.getstream.result.Result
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
 * A one-to-one chat on the chat SDK with a member the chat service doesn't know yet: creating the channel fails
 * with the service's "don't exist" error, the app syncs the users it names through its server, and the retried
 * channel shows the member by name.
 */
@RunWith(RobolectricTestRunner::class)
class StreamChannelMemberSyncTest {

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
    fun unsyncedMemberIsSyncedAndShownByName() = runBlocking {
        // The map key and the user's `EID` property are the same id, which the channel members are
        // then matched against.
        backend.server.store.users["user-2"] = StubUser("user-2", "anna@example.com", "secret", JsonObject().apply {
            addProperty("EID", "user-2")
            addProperty("fullName", "Anna Bell")
        })
        // `getValue` throws if the network has no member set in the store.
        backend.server.store.networkMembers.getValue(backend.networkEid) += "user-2"
        val client = ChatClient.Builder("key", backend.application).build()
        // Connecting must complete before any channel call. `await()` blocks here inside
        // `runBlocking`.
        client.connectUser(User(id = backend.userEid, name = "Test User"), object : TokenProvider {
            override fun loadToken() = "token"
        }).await()

        val failed = client.createChannel("messaging", "", listOf("user-2"), emptyMap()).await()
        // The cast fails the test if the first creation succeeded.
        val error = (failed as Result.Failure).value.message
        assertTrue(StreamErrorParser.isUsersNotExistError(error))
        // The ids taken from the error message become a set that is passed to the sync call.
        StreamUserSyncUseCase(backend.injected<StreamChatService>("provideStreamChatService"))
            .execute(backend.networkEid, StreamErrorParser.extractUnsyncedUserIds(error).toSet())

        // The cast fails the test if the retry still does not succeed.
        val channel = (client.createChannel("messaging", "", listOf("user-2"), emptyMap()).await() as Result.Success).value
        assertEquals("Anna Bell", channel.members.single { it.user.id == "user-2" }.user.name)
    }
}
