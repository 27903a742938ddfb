/*
 * Pairs a recipient's eid and display name with its RecipientType.
 */
package com.vallelix.feature.compose.event

data class ComposeEventRecipientModel(
    val eid: String,
    val type: RecipientType,
    val name: String
)
