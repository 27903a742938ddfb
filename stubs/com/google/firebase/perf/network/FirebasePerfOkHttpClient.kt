// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase.perf.network), which the registry here does not serve.
// Nothing is measured: the call is enqueued on OkHttp as it is.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) {
        call.enqueue(callback)
    }
}
