/*
 * Holds the badge's recipients text together with a fadeStartIndex value.
 */
package com.vallelix.ui.models

data class RecipientsBadge(
    val recipients: CharSequence,
    val fadeStartIndex: Int
)
