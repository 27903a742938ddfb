/*
 * Names the feed components a preview can render as plain data values.
 */
package com.vallelix.composable.library

/**
 * The sealed hierarchy lets a when over these objects be exhaustive.
 */
sealed class FeedComponentPreviewType {
    data object FeedInteractions : FeedComponentPreviewType()
    data object FeedItemHeader : FeedComponentPreviewType()
    data object Attachments : FeedComponentPreviewType()
}
