// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.notifications.handler

/** Registers a push provider's device with the chat service. */
interface PushDeviceGenerator {
    fun isValidForThisDevice(): Boolean
}
