package com.vallelix.storage.repository.auth

import android.app.Application
import android.content.Context
import com.vallelix.EnvironmentRepository
import com.google.gson.Gson
import com.vallelix.api.webservice.AuthService
import com.vallelix.module.data.model.error.AuthenticationError
import com.vallelix.stubserver.VallelixStubServer
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.KeyStoreUtil
import com.vallelix.util.SharedStorageUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Logs in through the app's AuthService (built as NetworkModule.provideAuthService builds it) against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryImplTest {

    private val server = VallelixStubServer()
    private lateinit var storage: SharedStorageUtils
    private lateinit var repository: AuthRepositoryImpl

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("auth-test", Context.MODE_PRIVATE)
        EnvironmentRepository(preferences).setEnvironment(null, server.start())
        val environment = EnvironmentRepository(preferences).provideEnvironment()
        val authService = Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(environment.authBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(AuthService::class.java)
        storage = SharedStorageUtils(preferences, KeyStoreUtil(context, preferences))
        repository = AuthRepositoryImpl(authService, storage, BuildConfigWrapper())
    }

    @After
    fun tearDown() = server.stop()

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
    fun rejectedCredentialsReportAnAuthenticationErrorAndStoreNothing() {
        var error: Throwable? = null
        val succeeded = login(VallelixStubServer.TEST_USERNAME, "wrong") { error = it }

        assertFalse(succeeded)
        assertEquals(AuthenticationError.Type.UNKNOWN, (error as AuthenticationError).error)
        assertFalse(storage.isAccessTokenValid())
    }

    /** Runs the login and the main looper until one of its listeners is called; true when it succeeded. */
    private fun login(username: String, password: String, onError: (Throwable) -> Unit): Boolean {
        var result: Boolean? = null
        repository.login(username, password, { result = true }, { onError(it); result = false })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result ?: error("no answer from the login")
    }
}
