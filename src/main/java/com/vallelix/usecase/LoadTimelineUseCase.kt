/*
 * Fetches one timeline page of at most 10 messages, drops task messages, and stores the rest under
 * a container id before passing them to the auto-translation use case. The feed filter and sorting
 * become query-map entries next to the optional date bounds. The return value tells the caller
 * whether to ask for another page.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.IDBHandler
import com.vallelix.util.DateUtil
import java.util.Date

class LoadTimelineUseCase(
    private val vallelixService: VallelixServiceCo,
    private val dbHandler: IDBHandler,
    private val dateUtil: DateUtil,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {

    suspend fun execute(
        feedFilter: FeedFilter,
        feedSorting: FeedSorting,
        networkEid: String,
        groupEid: String?,
        userEid: String?,
        loadBeforeDate: Date? = null,
        loadAfterDate: Date? = null
    ): Boolean {
        val beforeDate = dateUtil.formatAsIso8601US(loadBeforeDate)
        val afterDate = dateUtil.formatAsIso8601US(loadAfterDate)

        val filters = mutableMapOf<String, String>()

        // NEWS with NEWEST produces three entries (type, status and bubbling), while ALL_POSTS
        // with any other sorting sends an empty map.
        if (feedFilter != FeedFilter.ALL_POSTS)
            filters["type"] = feedFilter.stringValue

        if (feedFilter == FeedFilter.NEWS)
            filters["status"] = MessageResponse.Status.PUBLISHED.value

        if (feedSorting == FeedSorting.NEWEST)
            filters["bubbling"] = "false"

        val response = vallelixService.getTimeline(
            networkEid,
            beforeDate,
            afterDate,
            userEid,
            groupEid,
            10,
            filters
        )

        // The group id wins over the user id. Only when both are null does the filter-specific
        // container id apply.
        val containerId: String = groupEid ?: userEid ?: FeedFilter.getTimelineContainerId(feedFilter, networkEid)

        // A null response counts as an empty page, so storage and translation still run with an
        // empty list and the result is false.
        val allMessages = response?.messages.orEmpty()
        val messages = allMessages.filterNot { it.messageType == "task" }

        // With no date bound the page goes through saveMessages; with either bound it goes through
        // addMessages.
        if (loadAfterDate == null && loadBeforeDate == null) {
            dbHandler.saveMessages(messages, containerId)
        } else {
            dbHandler.addMessages(messages, containerId)
        }

        saveMessageAutoTranslationUseCase.execute(messages)

        // A full page (including tasks) means there may be more to load
        return allMessages.size >= 10
    }
}
