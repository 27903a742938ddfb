/*
 * Copies the server's reader count from the response unchanged, with identity from
 * LegacyMessageModel.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyReadersModel(message: MessageResponse) : ReadersModel,
    MessageModel by LegacyMessageModel(message) {
    override val numReaders: Int = message.numReaders
}
