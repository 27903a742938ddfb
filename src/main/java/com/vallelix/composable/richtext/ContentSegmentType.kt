/*
 * The two kinds a content segment can be: text or media.
 */
package com.vallelix.composable.richtext

internal enum class ContentSegmentType {
    TEXT, MEDIA
}
