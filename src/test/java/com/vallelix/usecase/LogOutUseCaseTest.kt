/*
 * Checks that logging out through the injected LogOutUseCase removes the signed-in user's refresh
 * token from the stub server. The test confirms a token exists, calls logOut, then polls the
 * server's token map for up to ten seconds while idling the main looper. It finally asserts the
 * user no longer has a token.
 */
package com.vallelix.usecase

import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LogOutUseCaseTest {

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
    fun loggingOutRevokesTheStoredRefreshTokenOnTheServer() {
        val tokens = backend.server.store.refreshTokens
        // Token values are read under the store's lock and copied with toList before the
        // membership check.
        assertTrue(backend.userEid in synchronized(backend.server.store) { tokens.values.toList() })

        backend.injected<LogOutUseCase>("logOutUseCase").logOut(isIntentional = true)

        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(backend.server.store) { backend.userEid in tokens.values } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertFalse(backend.userEid in synchronized(backend.server.store) { tokens.values.toList() })
    }
}
