/*
 * Groups integer constants, one per content kind, as compile-time values.
 */
package com.vallelix.util

object BodyDefaultRenderedLines {
    const val UPDATE = 3
    const val POLL = 3
    const val NEWS = 2
    const val EVENT = 2
    const val COMMENTS = 10
}
