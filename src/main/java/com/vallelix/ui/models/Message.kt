package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.MessageModel

/**
 * A message of any type as the UI shows it; the capability interfaces (HasBody, Reactable, ...)
 * build on it.
 */
interface Message {
    val eid: String
    val type: MessageModel.Type
    val permissions: String
}
