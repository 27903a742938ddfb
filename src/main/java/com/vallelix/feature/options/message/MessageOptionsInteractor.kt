package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.MessageOptionModel

/**
 * Carries authorEid by name; the other fields are passed by position.
 */
internal fun MessageOption.toModel() = MessageOptionModel(messageEid, optionType, messageType, authorEid = authorEid)
