package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * A message that came from the server was posted, so it never counts as failed.
 */
internal class LegacyPostableModel(message: MessageResponse) : PostableModel,
    MessageModel by LegacyMessageModel(message) {
    override val isPostingFailed: Boolean = false
}
