/*
 * Pairs a tag name with the index range it spans.
 */
package com.vallelix.composable.richtext

import kotlin.ranges.IntRange

internal data class MediaTag(val range: IntRange, val name: String)
