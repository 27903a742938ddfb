package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.viewmodel.rx.Action
import java.util.Date

/**
 * User intents of a timeline; a null groupEid and userEid means the network's own timeline.
 */
sealed class TimelineAction : Action {
    data class LoadData(
        val feedFilter: FeedFilter,
        val groupEid: String?,
        val userEid: String?
    ) : TimelineAction()

    /**
     * loadBeforeDate is the paging cursor; null loads the first page. A null feedSorting keeps
     * the stored sorting.
     */
    data class LoadMore(
        val feedFilter: FeedFilter,
        val feedSorting: FeedSorting? = null,
        val groupEid: String?,
        val userEid: String?,
        val loadBeforeDate: Date?,
        val isRefreshing: Boolean = false
    ) : TimelineAction()

    /**
     * Without a feedFilter the compose options are those of the user, group or network.
     */
    data class LoadComposeOptions(
        val groupEid: String?,
        val userEid: String?,
        val feedFilter: FeedFilter? = null
    ) : TimelineAction()

    data class OpenComposeScreen(
        val messageType: MessageModel.Type,
        val groupEid: String?,
        val userEid: String?
    ) : TimelineAction()

    data class SelectFeedSorting(val feedSorting: FeedSorting) : TimelineAction()
}
