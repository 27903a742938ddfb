/*
 * Copies the response's publish date unchanged, so a missing date stays null; identity comes from
 * LegacyMessageModel.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.time.ZonedDateTime

internal class LegacyHasPublishDateModel(source: MessageResponse) : HasPublishDateModel,
    MessageModel by LegacyMessageModel(source) {
    override val publishAt: ZonedDateTime? = source.publishDate
}
