/*
 * Clears a network's stored feed by saving an empty message list into the timeline container of
 * every FeedFilter entry, so each filtered timeline ends up empty.
 */
package com.vallelix.usecase.feed

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.storage.IDBHandler

class FlushFeedUseCase(private val dbHandler: IDBHandler) {
    fun execute(networkEid: String) {
        val containerIds = FeedFilter.entries.map { feedFilter ->
            FeedFilter.getTimelineContainerId(feedFilter, networkEid)
        }

        for (containerId in containerIds) {
            // save empty list
            dbHandler.saveMessages(emptyList(), containerId)
        }
    }
}
