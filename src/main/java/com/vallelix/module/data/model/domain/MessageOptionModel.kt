/*
 * Describes an option on one message, with a pin date that defaults to null.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

data class MessageOptionModel(
    val messageEid: String,
    val type: OptionType,
    val messageType: MessageModel.Type,
    val pinnedUntilDate: ZonedDateTime? = null,
    val authorEid: String?
)
