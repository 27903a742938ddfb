/*
 * Joins DndService to the injected EmitterSocket and checks that a DND change made through the
 * REST service reaches the service's listener. The network is loaded through NetworkRepository's
 * callbacks and passed to init before the emitter connects. The test then waits for CONNECTED,
 * changes DND, and expects exactly one change for the signed-in user.
 */
package com.vallelix.service

import com.vallelix.api.webservice.VallelixService
import com.vallelix.module.data.model.api.request.DndRequest
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.testing.SignedInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DndServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()
    /**
     * The emitter is disconnected in tearDown before the backend stops.
     */
    private val emitter = backend.injected<EmitterSocket>("provideEmitterSocket")

    @After
    fun tearDown() {
        // Disconnecting first keeps the socket from outliving the backend it talks to.
        emitter.disconnect()
        backend.stop()
    }

    @Test
    fun dndSetThroughTheApiReachesTheDndServiceOverTheEmitter() {
        val changes = mutableListOf<Pair<String, Boolean>>()
        val dndService = backend.injected<DndService>("dndService")
        dndService.addListener(object : DndService.Listener {
            override fun onDndChange(userEid: String, dndEnabled: Boolean) {
                changes += userEid to dndEnabled
            }
        })
        // getNetwork answers through callbacks. The success callback stores the network, and the
        // error callback rethrows.
        var network: NetworkResponse? = null
        backend.injected<NetworkRepository>("networkRepository").getNetwork(backend.networkEid, { network = it }, { throw it })
        backend.waitFor { network != null }
        // init needs the loaded network, which is why the wait above must finish first.
        dndService.init(network!!)
        emitter.connect()
        backend.waitFor { emitter.status == EmitterSocket.Status.CONNECTED }
        // The bus subscribes on connect; this gives the subscription time to reach the server first.
        Thread.sleep(300)

        backend.injected<VallelixService>("provideVallelixService")
            .setDndStatus(backend.networkEid, backend.userEid, DndRequest(dndEnabled = true)).execute()
        // The listener's list is filled only by the emitter path, since the REST call itself adds
        // nothing to it.
        backend.waitFor { changes.isNotEmpty() }

        // The list must hold exactly one entry, the signed-in user with DND on. A duplicate event
        // would fail this check.
        assertEquals(listOf(backend.userEid to true), changes)
    }
}
