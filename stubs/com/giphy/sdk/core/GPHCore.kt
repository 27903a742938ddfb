// Stand-in for the Giphy SDK (com.giphy.sdk), which the registry here does not serve.
// The Giphy service cannot be reached from here: every lookup answers with an error.
package com.giphy.sdk.core

import android.os.Handler
import android.os.Looper
import com.giphy.sdk.core.network.response.MediaResponse
import java.io.IOException

object GPHCore {

    /** Answers [completionHandler] on the main thread, with the error that the service is not reachable. */
    fun gifById(id: String, completionHandler: (result: MediaResponse?, e: Throwable?) -> Unit) {
        val error = IOException("The Giphy service is not reachable (GIF $id)")
        Handler(Looper.getMainLooper()).post { completionHandler(null, error) }
    }
}
