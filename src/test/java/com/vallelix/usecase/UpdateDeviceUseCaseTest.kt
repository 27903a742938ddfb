/*
 * Checks that asking the injected UpdateDeviceUseCase to update an unknown device id registers
 * that device on the server. The device the server then holds must have type android and the same
 * notification types as the device the use case returned.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateDeviceUseCaseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    private val api = backend.injected<VallelixServiceCo>("provideVallelixServiceCo")

    @After
    fun tearDown() = backend.stop()

    /** The server's 404 for a device it doesn't know reaches the use case as NOT_FOUND, which registers the device anew. */
    @Test
    fun aDeviceTheServerDoesNotKnowIsRegisteredWithTheDefaultSettings() = runBlocking {
        // getOrThrow rethrows a failed result, and !! requires a non-null device.
        val registered = backend.injected<UpdateDeviceUseCase>("updateDeviceUseCase").updateDeviceId("device-new").getOrThrow()!!

        // A non-null answer from the coroutine service shows that the server now stores the
        // device.
        val server = api.getDevice("device-new")!!
        assertEquals("android", server.type)
        assertEquals(registered.notificationTypes, server.notificationTypes)
    }
}
