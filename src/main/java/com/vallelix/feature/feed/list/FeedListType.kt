/*
 * Selects the feed source for a list: one user, one group, or the whole network.
 */
package com.vallelix.feature.feed.list

sealed class FeedListType {
    data class User(val userEid: String) : FeedListType()
    data class Group(val groupEid: String) : FeedListType()
    data object Network : FeedListType()
}
