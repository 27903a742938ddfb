package com.vallelix.ui.models

/**
 * A comment showing one reply below it.
 */
interface HasReply : Message {
    val reply: CommentUiModel?
}
