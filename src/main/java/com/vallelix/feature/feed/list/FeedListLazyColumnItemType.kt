/*
 * Maps a list position to a content type by applying contentType to items[index], which throws
 * when index is out of range.
 */
package com.vallelix.feature.feed.list

import com.vallelix.ui.models.Message

internal class FeedListLazyColumnItemType(
    private val contentType: (item: Message) -> Any,
    private val items: List<Message>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
