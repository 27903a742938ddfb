package com.vallelix.module.data.model.domain

interface PostableModel : MessageModel {
    /**
     * True for a locally stored message whose sending failed.
     */
    val isPostingFailed: Boolean
}
