// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client

import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The observable state of a [ChatClient]: its user and how far it has connected. */
class ClientState internal constructor() {
    internal val mutableInitializationState = MutableStateFlow(InitializationState.NOT_INITIALIZED)
    internal val mutableConnectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    internal val mutableUser = MutableStateFlow<User?>(null)

    val initializationState: StateFlow<InitializationState> = mutableInitializationState.asStateFlow()
    val connectionState: StateFlow<ConnectionState> = mutableConnectionState.asStateFlow()
    val user: StateFlow<User?> = mutableUser.asStateFlow()
}
