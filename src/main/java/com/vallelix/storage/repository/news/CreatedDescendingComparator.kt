/*
 * Orders message responses newest first by passing their created values to compareValues in
 * swapped order.
 */
package com.vallelix.storage.repository.news

import com.vallelix.module.data.model.api.response.MessageResponse

class CreatedDescendingComparator : Comparator<MessageResponse> {
    override fun compare(
        o1: MessageResponse,
        o2: MessageResponse,
    ): Int {
        return compareValues(o2.created, o1.created)
    }
}
