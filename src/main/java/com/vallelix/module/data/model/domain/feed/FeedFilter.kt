/*
 * Gives each feed filter a string suffix, builds timeline container ids from a network eid, and
 * maps message types onto filters.
 */
package com.vallelix.module.data.model.domain.feed

import com.vallelix.module.data.model.domain.MessageModel

enum class FeedFilter(val stringValue: String) {
    ALL_POSTS(""),
    NEWS("news"),
    UPDATES("update"),
    EVENTS("event"),
    POLLS("poll");

    companion object {

        /**
         * ALL_POSTS returns the bare network eid; any other filter appends a dash and its suffix,
         * so "n1" with EVENTS gives "n1-event".
         */
        fun getTimelineContainerId(feedFilter: FeedFilter, networkEid: String): String {
            if (feedFilter == ALL_POSTS) {
                return networkEid
            }
            return "$networkEid-${feedFilter.stringValue}"
        }

        /**
         * Returns null for message types outside the four listed, and never returns ALL_POSTS.
         */
        fun getFeedFilterForMessageType(messageType: MessageModel.Type) =
            when (messageType) {
                MessageModel.Type.NEWS -> NEWS
                MessageModel.Type.UPDATE -> UPDATES
                MessageModel.Type.EVENT -> EVENTS
                MessageModel.Type.POLL -> POLLS
                else -> null
            }
    }
}
