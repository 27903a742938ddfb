package com.vallelix.api.interceptor

import com.vallelix.module.data.model.error.ApiError
import com.vallelix.testing.SignedInBackend
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own HTTP client, as its component builds it, fails a call to a server that can't be reached as the app's callers read it. */
@RunWith(RobolectricTestRunner::class)
class ResponseInterceptorTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    @Test
    fun aServerThatCantBeReachedIsNoConnection() {
        val client = SignedInBackend.injected<OkHttpClient>("provideOkHttpClient")
        val closedPort = ServerSocket(0).use { it.localPort }

        val error = runCatching { client.newCall(Request.Builder().url("http://127.0.0.1:$closedPort/").build()).execute() }
            .exceptionOrNull()

        assertEquals(ApiError.Code.NO_CONNECTION, (error as ApiError).code)
    }
}
