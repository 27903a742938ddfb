/*
 * Maps each of the five recipient-picker collection types to its matching message type, for
 * callers that know only which picker is open.
 */
package com.vallelix.feature.groupselection.util

import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.module.data.model.domain.MessageModel

object GroupSelectionMapper {
    /**
     * Any other collection type, such as a filter, throws IllegalArgumentException, so callers
     * must pass only recipient-picker types.
     */
    fun getMessageTypeByCollectionType(type: GroupSelectionCollectionType): MessageModel.Type =
        when (type) {
            is GroupSelectionCollectionType.RecipientPickerForTasks -> MessageModel.Type.TASK
            is GroupSelectionCollectionType.RecipientPickerForUpdates -> MessageModel.Type.UPDATE
            is GroupSelectionCollectionType.RecipientPickerForNews -> MessageModel.Type.NEWS
            is GroupSelectionCollectionType.RecipientPickerForEvents -> MessageModel.Type.EVENT
            is GroupSelectionCollectionType.RecipientPickerForPolls -> MessageModel.Type.POLL
            else -> throw IllegalArgumentException("Unsupported type: $type")
        }
}
