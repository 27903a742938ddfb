/*
 * Sealed results that pair one-to-one with the bridge actions. Each result keeps the same fields
 * as its action and is named with "Opened", except OnEditNews, which pairs with
 * NavigateToEditNews.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.rx.Result

sealed class ComposeLegacyBridgeResult : Result {
    data class NewsOpened(val eid: String) : ComposeLegacyBridgeResult()

    data class EventOpened(val eid: String) : ComposeLegacyBridgeResult()

    data class UpdateOpened(val eid: String) : ComposeLegacyBridgeResult()

    data class PollOpened(val eid: String) : ComposeLegacyBridgeResult()

    /**
     * Mirrors NavigateToCommentThread and is the only result with two identifiers.
     */
    data class CommentThreadOpened(val parentEid: String, val parentCommentEid: String) : ComposeLegacyBridgeResult()
    data class OnEditNews(val eid: String) : ComposeLegacyBridgeResult()
}
