// Stand-in for the Stream push Firebase delegate (io.getstream:stream-android-push-firebase), which the registry here does not serve.
// Tells whether a Firebase message is a Stream Chat push; the chat stand-in shows no push of its own.
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage

object FirebaseMessagingDelegate {

    private const val KEY_SENDER = "sender"
    private const val STREAM_SENDER = "stream.chat"

    /** True when [message] is a Stream Chat push (its data names Stream as the sender). */
    @JvmStatic
    fun handleRemoteMessage(message: RemoteMessage): Boolean =
        message.data[KEY_SENDER] == STREAM_SENDER
}
