/*
 * Immutable description of one option row for a message: target message and option type, optional
 * author, display texts, icon resource and terminal flag.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType

data class MessageOption(
    val messageEid: String,
    val messageType: MessageModel.Type,
    val optionType: OptionType,
    val authorEid: String?,
    val text: String,
    val textSecondary: String? = null,
    val iconResId: Int,
    val isTerminalOption: Boolean
)
