package com.vallelix

import com.vallelix.stubserver.VallelixStubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app from its manifest: Robolectric creates VallelixApplication, whose onCreate injects it through the
 * Dagger component and starts its app-wide work, pointed at the server stand-in by the environment setting.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private val server = VallelixStubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty(EnvironmentRepository.PROPERTY_BASE_URL, server.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(EnvironmentRepository.PROPERTY_BASE_URL)
        }
    }

    @Test
    fun applicationStartsThroughItsComponentAgainstTheConfiguredServer() {
        val application = RuntimeEnvironment.getApplication() as VallelixApplication

        assertEquals(System.getProperty(EnvironmentRepository.PROPERTY_BASE_URL)!!.trimEnd('/'), application.environment.apiBaseUrl.trimEnd('/'))
    }
}
