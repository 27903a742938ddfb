package com.vallelix.module.data.model.domain

interface HasBubbleModel : MessageModel {
    /**
     * Null when the message was not bubbled up.
     */
    val bubble: BubbleModel?
}
