package com.vallelix.ui.models

/**
 * A comment with replies.
 */
interface HasReplies : Message {
    val numReplies: Int
}
