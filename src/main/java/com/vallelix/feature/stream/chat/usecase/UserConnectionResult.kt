/*
 * Pairs optional Stream connection data with whether the user was already connected.
 */
package com.vallelix.feature.stream.chat.usecase

import io.getstream.chat.android.models.ConnectionData

data class UserConnectionResult(
    val connectionData: ConnectionData?,
    val wasAlreadyConnected: Boolean = false
)
