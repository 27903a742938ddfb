/*
 * Logs in against the test server through the injected AuthRepository and checks the token state
 * in the app's shared storage. The login helper stands between the repository's callback API and
 * the test's plain asserts: it pumps the main looper until a listener records the outcome. There
 * is no per-test teardown, so both tests share the server the companion starts and the singleton
 * storage.
 */
package com.vallelix.storage.repository.auth

import com.vallelix.dagger.components.SingletonComponentEntryPoint
import com.vallelix.module.data.model.error.AuthenticationError
import com.vallelix.stubserver.VallelixStubServer
import com.vallelix.testing.SignedInBackend
import dagger.hilt.EntryPoints
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Logs in through the app's own AuthRepository and client, as its component injects them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryImplTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    /**
     * Token validity is read from the singleton component's sharedStorageUtils, reached through a
     * Hilt entry point on the Robolectric application.
     */
    private val storage = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponentEntryPoint::class.java).sharedStorageUtils()
    /**
     * The static injected on SignedInBackend is used here because this class creates no backend
     * instance.
     */
    private val repository = SignedInBackend.injected<AuthRepository>("authRepository")

    @Test
    fun loginStoresTheTokensThatTheServerIssues() {
        var error: Throwable? = null
        val succeeded = login(VallelixStubServer.TEST_USERNAME, VallelixStubServer.TEST_PASSWORD) { error = it }

        assertTrue(succeeded)
        assertNull(error)
        assertTrue(storage.isAccessTokenValid())
        assertTrue(storage.isRefreshTokenValid())
    }

    @Test
    fun aWrongPasswordIsAnInvalidGrantAndStoresNothing() {
        var error: Throwable? = null
        val succeeded = login(VallelixStubServer.TEST_USERNAME, "wrong") { error = it }

        assertFalse(succeeded)
        // The cast fails the test if the error is not an AuthenticationError. Its type must be
        // INVALID_GRANT.
        assertEquals(AuthenticationError.Type.INVALID_GRANT, (error as AuthenticationError).error)
        assertFalse(storage.isAccessTokenValid())
    }

    /** Runs the login and the main looper until one of its listeners is called; true when it succeeded. */
    private fun login(username: String, password: String, onError: (Throwable) -> Unit): Boolean {
        // result stays null until one of the two callbacks runs.
        var result: Boolean? = null
        repository.login(username, password, { result = true }, { onError(it); result = false })
        // The wait is capped at 10 seconds. Every 10 ms the main looper is idled, so callbacks
        // posted to it can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // error() throws IllegalStateException if neither callback ran before the deadline.
        return result ?: error("no answer from the login")
    }
}
