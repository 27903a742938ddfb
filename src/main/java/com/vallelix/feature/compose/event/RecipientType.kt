package com.vallelix.feature.compose.event

/**
 * Recipient kinds of an event, with the type string the API uses; NONE stands for any other kind.
 */
enum class RecipientType(val type: String) {
    NONE(""),
    NETWORK("network"),
    GROUP("group"),
    USER("user"),
}
