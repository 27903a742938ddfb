/*
 * Pairs a piece of content with its kind, text or media.
 */
package com.vallelix.composable.richtext

internal data class ContentSegment(
    val type: ContentSegmentType,
    val content: String,
)
