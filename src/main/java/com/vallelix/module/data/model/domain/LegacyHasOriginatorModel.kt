/*
 * Maps the embedded originator user to a UserModel; null when nothing is embedded.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacyHasOriginatorModel(message: MessageResponse) : HasOriginatorModel,
    MessageModel by LegacyMessageModel(message) {
    override val originator: UserModel? = message.embedded?.originator?.toModel()
}
