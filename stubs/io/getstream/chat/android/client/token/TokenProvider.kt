// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.token

/** Gives the client the token of the user it connects; may block while it fetches one. */
interface TokenProvider {
    fun loadToken(): String
}
