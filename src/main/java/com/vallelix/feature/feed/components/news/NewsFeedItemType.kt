/*
 * Declares a two-value enum, FEED and DETAILS, with no fields or behavior.
 */
package com.vallelix.feature.feed.components.news

enum class NewsFeedItemType {
    FEED,
    DETAILS
}
