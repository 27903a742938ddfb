/*
 * Maps a list position to a stable item key by applying key to items[index], which throws when
 * index is out of range.
 */
package com.vallelix.feature.feed.list

import com.vallelix.ui.models.Message

internal class FeedListLazyColumnItemKey(
    private val key: (item: Message) -> Any,
    private val items: List<Message>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
