package com.vallelix.feature.feed.list

import com.vallelix.ui.models.Message

// Default content type: every item gets null.
internal object FeedListLazyColumnNullKey : (Message) -> Any? {
    /**
     * Returning null makes every message share one content type, so any composed slot can be
     * reused for any message.
     */
    override fun invoke(item: Message): Any? {
        return null
    }
}
