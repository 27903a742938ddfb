/*
 * Checks that GetUsersUseCase, asked for REACTORS_DISLIKE reactors of a message, returns only
 * users whose reaction is a dislike. The test creates an update, adds two users on the stub server
 * and writes one like and one dislike straight into the server's store. It then calls the
 * listener-based getUsers and waits for onSuccess to deliver the list.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.repository.user.UserRepositoryImpl
import com.vallelix.stubserver.addUser
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetUsersUseCaseTest {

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

    /** As the component builds it: RepositoryModule's UserRepositoryImpl over the app's service and database. */
    private val useCase = GetUsersUseCase(UserRepositoryImpl(backend.injected("provideVallelixService"), backend.db))

    @After
    fun tearDown() = backend.stop()

    @Test
    fun dislikeReactorsAreOnlyThoseWhoDisliked() {
        val eid = runBlocking {
            backend.injected<MessageService>("provideMessageService")
                .createMessage(network, NewMessageRequest(messageType = "update", body = "hi", markdownBody = null)).eid
        }
        val ann = backend.server.addUser("Ann Lee")
        val bob = backend.server.addUser("Bob Ray")
        // The write to the server's store is done while holding the store's monitor, the same lock
        // the other tests here take when they read the store.
        synchronized(backend.server.store) {
            backend.server.store.message(eid).reactions.apply { put(ann, "like"); put(bob, "dislike") }
        }

        var result: List<UserResponse>? = null
        // The listener keeps the users on success and rethrows any error passed to onError.
        useCase.getUsers(network, null, eid, null, null, GetUsersUseCase.UsersCollectionType.REACTORS_DISLIKE, 0, 20,
            object : GetUsersUseCase.Listener {
                override fun onSuccess(users: List<UserResponse>, total: Int) { result = users }

                override fun onError(throwable: Throwable) = throw throwable
            })

        // The result is set from the listener, possibly after getUsers returns, so the test polls
        // for it.
        assertTrue(backend.waitFor { result != null })
        // Only the dislike reactor's eid is expected; the user who liked is left out.
        assertEquals(listOf(bob), result!!.map { it.eid })
    }
}
