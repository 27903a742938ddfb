package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * A message without a status counts as published; a status this model does not know as UNKNOWN.
 */
internal class LegacyHasStatusModel(message: MessageResponse) : HasStatusModel,
    MessageModel by LegacyMessageModel(message) {
    override val status: HasStatusModel.Status = when (message.status) {
        null, MessageResponse.Status.PUBLISHED -> HasStatusModel.Status.PUBLISHED
        MessageResponse.Status.SCHEDULED -> HasStatusModel.Status.SCHEDULED
        MessageResponse.Status.DRAFT -> HasStatusModel.Status.DRAFT
        MessageResponse.Status.DUPLICATED -> HasStatusModel.Status.DUPLICATED
    }
}
