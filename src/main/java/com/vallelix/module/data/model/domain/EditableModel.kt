/*
 * Message models that can be edited; any non-null edit date means edited.
 */
package com.vallelix.module.data.model.domain

import java.util.Date

interface EditableModel : MessageModel {
    val editedDate: Date?
    val isEdited get() = editedDate != null
}
