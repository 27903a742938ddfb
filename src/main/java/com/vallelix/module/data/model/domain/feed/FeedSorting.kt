package com.vallelix.module.data.model.domain.feed

/**
 * Order of the feed: by latest activity (posts with new comments or reactions move up) or by
 * creation date, newest first. Stored by name, so the names must stay unchanged.
 */
enum class FeedSorting {
    ACTIVITY,
    NEWEST
}
