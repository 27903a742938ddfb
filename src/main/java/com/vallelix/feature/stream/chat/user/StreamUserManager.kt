/*
 * Contract for attaching a user to the chat client under a network id and detaching them again;
 * connect outcomes arrive through three callbacks, each defaulting to doing nothing.
 */
package com.vallelix.feature.stream.chat.user

import com.vallelix.module.data.model.domain.UserModel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.result.Error

interface StreamUserManager {
    suspend fun connectUser(
        userModel: UserModel,
        networkId: String,
        extraData: Map<String, Any> = emptyMap(),
        onNewConnection: (ConnectionData) -> Unit = {},
        onAlreadyConnected: () -> Unit = {},
        onError: (Error) -> Unit = {},
    )

    suspend fun disconnectUser()
}
