package com.vallelix

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.vallelix.service.emitter.EmitterSocket

/**
 * Reconnects the socket when a (default) network becomes available while the socket is
 * disconnected. The callback comes on a system thread; the reconnect runs on the given handler.
 */
class NetworkAppearedCallback(
    private val emitterSocket: EmitterSocket,
    private val handler: Handler,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        handler.post {
            if (emitterSocket.status == EmitterSocket.Status.DISCONNECTED) {
                emitterSocket.connect()
            }
        }
    }
}
