package com.vallelix.module.data.model.domain

interface HasBodyModel : MessageModel {
    val body: String
    /**
     * Offsets of the mentions index into [body].
     */
    val mentions: List<MentionModel>
}
