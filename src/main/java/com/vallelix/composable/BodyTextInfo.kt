/*
 * Holds a body text string together with an isShowMore flag.
 */
package com.vallelix.composable

internal data class BodyTextInfo(
    val isShowMore: Boolean,
    val bodyText: String
)
