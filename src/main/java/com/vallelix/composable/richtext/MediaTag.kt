package com.vallelix.composable.richtext

import kotlin.ranges.IntRange

private data class MediaTag(val range: IntRange, val name: String)
